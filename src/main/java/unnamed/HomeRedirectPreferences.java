package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The home-redirect switch ("home_redirect" preferences, key enabled). */
public class HomeRedirectPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    public HomeRedirectPreferences(Context context) {
        this.preferences = this.sharedPreferences = context.getApplicationContext().getSharedPreferences("home_redirect", Context.MODE_PRIVATE);
    }

    public final boolean isEnabled() {
        return preferences.getBoolean("enabled", false);
    }
}
