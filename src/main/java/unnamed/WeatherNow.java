/*
 * Immutable weather reading with value equality. equals compares all seven fields, hashCode folds
 * the same fields through DefaultScale helpers with 31 as the multiplier, and toString prints them
 * in constructor parameter order.
 */
package unnamed;

public final class WeatherNow {
    public final String cityName;

    public final int humidity;

    public final int temperature;

    public final String updateTime;

    public final String weather;

    public final String windDirection;

    public final String windPower;

    /**
     * Parameter order differs from field declaration order, so positional callers must follow the
     * parameters: cityName, weather, temperature, windDirection, windPower, humidity, updateTime.
     */
    public WeatherNow(String cityName, String weather, int temperature, String windDirection, String windPower, int humidity, String updateTime) {
        this.cityName = cityName;
        this.weather = weather;
        this.temperature = temperature;
        this.windDirection = windDirection;
        this.windPower = windPower;
        this.humidity = humidity;
        this.updateTime = updateTime;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof WeatherNow) {
                WeatherNow that = (WeatherNow) other;
                // cityName and windDirection are compared through CornerTreatmentFactory.areEqual.
                // weather, windPower and updateTime are dereferenced directly, so equals throws
                // NullPointerException if any of those three is null on this object.
                if (CornerTreatmentFactory.areEqual(this.cityName, that.cityName) && this.weather.equals(that.weather) && this.temperature == that.temperature && CornerTreatmentFactory.areEqual(this.windDirection, that.windDirection) && this.windPower.equals(that.windPower) && this.humidity == that.humidity && this.updateTime.equals(that.updateTime)) {
                    return true;
                }
            }

            return false;
        }
    }

    public final int hashCode() {
        // Starts from cityName.hashCode() times 31 and adds each later field in constructor order.
        // cityName and updateTime are dereferenced here, so both must be non-null. Equal objects
        // hash alike because the same seven fields feed both methods.
        return this.updateTime.hashCode() + DefaultScale.addIntHash(this.humidity, DefaultScale.addStringHash(this.windPower, DefaultScale.addStringHash(this.windDirection, DefaultScale.addIntHash(this.temperature, DefaultScale.addStringHash(this.weather, this.cityName.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // Output has the form WeatherNow(cityName=..., weather=..., ..., updateTime=...), and
        // finishBuilder adds the closing parenthesis.
        StringBuilder builder = DefaultScale.startBuilder("WeatherNow(cityName=", this.cityName, ", weather=", this.weather, ", temperature=");
        builder.append(this.temperature);
        builder.append(", windDirection=");
        builder.append(this.windDirection);
        builder.append(", windPower=");
        builder.append(this.windPower);
        builder.append(", humidity=");
        builder.append(this.humidity);
        builder.append(", updateTime=");
        return DefaultScale.finishBuilder(builder, this.updateTime, ")");
    }

}
