package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherForecastDay {
    public final String date;
    public final int high;
    public final int low;
    public final String textDay;
    public final String textNight;
    public final String weatherCode;

    public WeatherForecastDay(String str, String str2, String str3, int i, int i2, String str4) {
        // Only weatherCode is null-checked here. equals and hashCode call date, textDay and
        // textNight directly, so a null one throws there.
        str4.getClass();
        this.date = str;
        this.textDay = str2;
        this.textNight = str3;
        this.high = i;
        this.low = i2;
        this.weatherCode = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeatherForecastDay)) {
            return false;
        }
        WeatherForecastDay weatherForecastDay = (WeatherForecastDay) obj;
        // high and low must match as exact integers.
        return this.date.equals(weatherForecastDay.date) && this.textDay.equals(weatherForecastDay.textDay) && this.textNight.equals(weatherForecastDay.textNight) && this.high == weatherForecastDay.high && this.low == weatherForecastDay.low && Intrinsics.areEqual(this.weatherCode, weatherForecastDay.weatherCode);
    }

    @Override
    public final int hashCode() {
        // Folds date, textDay, textNight, high, low and weatherCode in that order with multiplier
        // 31.
        return this.weatherCode.hashCode() + HashUtils.hashInt(this.low, HashUtils.hashInt(this.high, HashUtils.hashString(this.textNight, HashUtils.hashString(this.textDay, this.date.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String str = this.date;
        String str2 = this.textDay;
        String str3 = this.textNight;
        int i = this.high;
        int i2 = this.low;
        String str4 = this.weatherCode;
        StringBuilder sbDescribe = HashUtils.describe("WeatherForecastDay(date=", str, ", textDay=", str2, ", textNight=");
        sbDescribe.append(str3);
        sbDescribe.append(", high=");
        sbDescribe.append(i);
        sbDescribe.append(", low=");
        sbDescribe.append(i2);
        sbDescribe.append(", weatherCode=");
        sbDescribe.append(str4);
        sbDescribe.append(")");
        return sbDescribe.toString();
    }
}
