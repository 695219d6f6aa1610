/*
 * Value type for a successful weather result: city name, adcode, current conditions, forecast and
 * hourly lists, fetch time, and a flag marking cached data. It exposes these through the
 * TeachingRule accessors: title is the city, items the forecast, tags the hourly list, and action
 * the current conditions. The description is always null. withFromCache copies a result with only
 * the cache flag changed.
 */
package unnamed;

import java.util.List;

public final class WeatherSuccess extends TeachingRule {

    public final String cityName;
    public final String adcode;
    public final WeatherNow now;
    public final List forecast;
    public final List hourly;
    public final long lastFetchTime;
    public final boolean fromCache;

    public WeatherSuccess(String cityName, String adcode, WeatherNow now, List forecast,
                          List hourly, long lastFetchTime, boolean fromCache) {
        this.cityName = cityName;
        this.adcode = adcode;
        this.now = now;
        this.forecast = forecast;
        this.hourly = hourly;
        this.lastFetchTime = lastFetchTime;
        this.fromCache = fromCache;
    }

    /**
     * The copy shares the source's WeatherNow and list references; only fromCache differs.
     */
    public static WeatherSuccess withFromCache(WeatherSuccess source, boolean fromCache) {
        return new WeatherSuccess(source.cityName, source.adcode, source.now, source.forecast,
                source.hourly, source.lastFetchTime, fromCache);
    }

    @Override
    public final String getTitle() {
        return this.cityName;
    }

    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final List getItems() {
        return this.forecast;
    }

    @Override
    public final List getTags() {
        return this.hourly;
    }

    @Override
    public final WeatherNow getAction() {
        return this.now;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equals = true;
        if (this != other) {
            if (!(other instanceof WeatherSuccess)) {
                equals = false;
            } else {
                final WeatherSuccess obj = (WeatherSuccess) other;
                // cityName and hourly may be null for this comparison, while adcode, now and
                // forecast must be non-null on this side.
                if (!objectsEqual(this.cityName, obj.cityName) ||
                        !this.adcode.equals(obj.adcode) ||
                        !this.now.equals(obj.now) ||
                        !this.forecast.equals(obj.forecast) ||
                        !objectsEqual(this.hourly, obj.hourly) ||
                        this.lastFetchTime != obj.lastFetchTime ||
                        this.fromCache != obj.fromCache) {
                    equals = false;
                }
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // Requires cityName, now, forecast and hourly to be non-null; adcode and lastFetchTime are
        // mixed in through the DataClassSupport helpers.
        int cityNameHash = this.cityName.hashCode() * 31;
        int adcodeHash = DataClassSupport.hashString(this.adcode, cityNameHash, 31);
        int nowHash = (this.now.hashCode() + adcodeHash) * 31;
        int forecastHash = (this.forecast.hashCode() + nowHash) * 31;
        int hourlyHash = (this.hourly.hashCode() + forecastHash) * 31;
        int fetchTimeHash = DataClassSupport.hashLong(this.lastFetchTime, hourlyHash, 31);
        // fromCache is added last with no multiplier, so two results differing only in that flag
        // differ in hash by 6 (1231 versus 1237).
        return Boolean.hashCode(this.fromCache) + fetchTimeHash;
    }

    @Override
    public final String toString() {
        return "Success(cityName=" + this.cityName + ", adcode=" + this.adcode + ", now=" + this.now + ", forecast=" + this.forecast + ", hourly=" + this.hourly + ", lastFetchTime=" + this.lastFetchTime + ", fromCache=" + this.fromCache + ")";
    }

    private static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
