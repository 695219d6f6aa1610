package unnamed;

import android.content.Context;

/** HomeRedirectPreferences under the name the switch handler uses. */
public final class HomeRedirectPrefs extends HomeRedirectPreferences {
    public HomeRedirectPrefs(Context context) {
        super(context);
    }
}
