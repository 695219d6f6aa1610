/*
 * Immutable forecast for one day: a date, day and night texts, high and low values and a weather
 * code, with equality over all six fields, a 31-based hash and a field-by-field toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherForecastDay {
    public final String date;
    public final int high;
    public final int low;
    public final String textDay;
    public final String textNight;
    public final String weatherCode;

    public WeatherForecastDay(String date, String textDay, String textNight, int high, int low, String weatherCode) {
        // Only weatherCode is null-checked here, but equals and hashCode call methods on date,
        // textDay and textNight, so those must not be null either.
        weatherCode.getClass();
        this.date = date;
        this.textDay = textDay;
        this.textNight = textNight;
        this.high = high;
        this.low = low;
        this.weatherCode = weatherCode;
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
        // high and low compare as ints, while weatherCode goes through Intrinsics.areEqual.
        return this.date.equals(weatherForecastDay.date) && this.textDay.equals(weatherForecastDay.textDay) && this.textNight.equals(weatherForecastDay.textNight) && this.high == weatherForecastDay.high && this.low == weatherForecastDay.low && Intrinsics.areEqual(this.weatherCode, weatherForecastDay.weatherCode);
    }

    @Override
    public final int hashCode() {
        // Folds date, textDay, textNight, high and low through HashUtils with multiplier 31,
        // innermost call first, and then adds weatherCode's hash.
        return this.weatherCode.hashCode() + HashUtils.hashInt(this.low, HashUtils.hashInt(this.high, HashUtils.hashString(this.textNight, HashUtils.hashString(this.textDay, this.date.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String date = this.date;
        String textDay = this.textDay;
        String textNight = this.textNight;
        int high = this.high;
        int low = this.low;
        String weatherCode = this.weatherCode;
        StringBuilder sbDescribe = HashUtils.describe("WeatherForecastDay(date=", date, ", textDay=", textDay, ", textNight=");
        sbDescribe.append(textNight);
        sbDescribe.append(", high=");
        sbDescribe.append(high);
        sbDescribe.append(", low=");
        sbDescribe.append(low);
        sbDescribe.append(", weatherCode=");
        sbDescribe.append(weatherCode);
        sbDescribe.append(")");
        return sbDescribe.toString();
    }
}
