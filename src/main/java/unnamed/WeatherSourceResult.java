/*
 * Immutable value holding a location key, current conditions and two untyped lists of forecast and
 * hourly entries, with equality and hashing over all four fields.
 */
package unnamed;

import java.util.ArrayList;

public final class WeatherSourceResult {
	public final String locationKey;
	public final WeatherNow now;
	public final ArrayList forecast;
	public final ArrayList hourly;

    public WeatherSourceResult(String locationKey, WeatherNow now, ArrayList forecast, ArrayList hourly) {
        this.locationKey = locationKey;
        this.now = now;
        this.forecast = forecast;
        this.hourly = hourly;
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference returns true at once; otherwise every field must be equal, and a null
        // field throws NullPointerException.
        if (this != other) {
            if (other instanceof WeatherSourceResult) {
                WeatherSourceResult weatherSourceResult = (WeatherSourceResult) other;
                if (!this.locationKey.equals(weatherSourceResult.locationKey) || !this.now.equals(weatherSourceResult.now) || !this.forecast.equals(weatherSourceResult.forecast) || !this.hourly.equals(weatherSourceResult.hourly)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes as ((key·31 + now)·31 + forecast)·31 + hourly with int
        // wraparound; all hashes 1 gives 30784.
        return this.hourly.hashCode() + ((this.forecast.hashCode() + ((this.now.hashCode() + (this.locationKey.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "WeatherSourceResult(locationKey=" + this.locationKey + ", now=" + this.now + ", forecast=" + this.forecast + ", hourly=" + this.hourly + ')';
    }
}
