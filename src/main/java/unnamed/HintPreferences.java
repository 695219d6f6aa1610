package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file of the home screen: the one-time hints ("home_hints", e.g.
 * weather_detail_hint_shown_v1) or the weather location flags ("weather_location": city_name,
 * initial_location_permission_requested).
 */
public final class HintPreferences {
    public static final String HINTS = "home_hints";
    public static final String LOCATION = "weather_location";

    public final SharedPreferences preferences;

    public HintPreferences(Context context) {
        this(context, HINTS);
    }

    public HintPreferences(Context context, String name) {
        this.preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
