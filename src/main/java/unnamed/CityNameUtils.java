package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * The weather cities (WeatherCityStore), in the home screen's "weather_location" file: city_name
 * is the current city, saved_cities the saved ones joined by U+001F (the current one first), and
 * location_city/_latitude/_longitude the city found from the device location. Names are kept
 * normalized. The detail page also keeps its one-time hint flag here.
 */
public final class CityNameUtils extends PrefsHolder {
    public static final String DEFAULT_CITY = "北京";
    private static final String SEPARATOR = "\u001f";
    public static final Resolver resolver = new Resolver();

    public CityNameUtils(Context context) {
        super(context.getApplicationContext().getSharedPreferences(HintPreferences.LOCATION, Context.MODE_PRIVATE));
    }

    /** Trimmed, without the separator and a trailing 市 ("北京市 " gives "北京"). */
    public static String normalize(String name) {
        String n = name == null ? "" : name.replace(SEPARATOR, "").trim();
        if (n.length() > 1 && n.endsWith("市")) {
            n = n.substring(0, n.length() - 1).trim();
        }
        return n;
    }

    public static String normalizeCityName(String name) {
        return normalize(name);
    }

    /** The current city, 北京 when none is set. */
    public String getCurrentCity() {
        String city = normalize(prefs.getString("city_name", null));
        return city.isEmpty() ? DEFAULT_CITY : city;
    }

    /** For the settings row: the current city. */
    public String getCity() {
        return getCurrentCity();
    }

    public String getCityName() {
        return getCurrentCity();
    }

    /** The saved cities; the current city is always among them (first when it was missing). */
    public AppEntryList getSavedCities() {
        AppEntryList list = new AppEntryList();
        String current = getCurrentCity();
        String raw = prefs.getString("saved_cities", "");
        for (String part : raw.split(SEPARATOR)) {
            String n = normalize(part);
            if (!n.isEmpty() && !list.contains(n)) {
                list.add(n);
            }
        }
        if (!list.contains(current)) {
            list.add(0, current);
        }
        return list;
    }

    public List savedCities() {
        return getSavedCities();
    }

    /** Makes city current, saving it too. */
    public void selectCity(String city) {
        String n = normalize(city);
        if (n.isEmpty()) {
            return;
        }
        prefs.edit().putString("city_name", n).putString("saved_cities", join(with(n))).apply();
    }

    /** Saves the city found from the device location with its coordinates. */
    public void addCity(String city, double latitude, double longitude) {
        String n = normalize(city);
        if (n.isEmpty()) {
            return;
        }
        prefs.edit().putString("saved_cities", join(with(n))).putString("location_city", n)
                .putString("location_latitude", Double.toString(latitude))
                .putString("location_longitude", Double.toString(longitude)).apply();
    }

    /** The saved location city, or null. */
    public LocatedCity currentLocation() {
        String city = prefs.getString("location_city", null);
        String lat = prefs.getString("location_latitude", null);
        String lon = prefs.getString("location_longitude", null);
        if (city == null || lat == null || lon == null) {
            return null;
        }
        try {
            return new LocatedCity(city, Double.parseDouble(lat), Double.parseDouble(lon));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private AppEntryList with(String n) {
        AppEntryList list = getSavedCities();
        if (!list.contains(n)) {
            list.add(n);
        }
        return list;
    }

    private static String join(List<?> list) {
        StringBuilder sb = new StringBuilder();
        for (Object o : list) {
            if (sb.length() > 0) {
                sb.append(SEPARATOR);
            }
            sb.append(o);
        }
        return sb.toString();
    }

    /** Gives the store of a context (WeatherDetailProvider 0). */
    public static final class Resolver {
        public CityNameUtils resolve(Context context) {
            return new CityNameUtils(context);
        }
    }
}
