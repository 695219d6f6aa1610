package unnamed;

import android.content.SharedPreferences;

/** A preferences file held for a screen (the weather city store is one; see CityNameUtils). */
public abstract class PrefsHolder {
    public final SharedPreferences prefs;

    protected PrefsHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
