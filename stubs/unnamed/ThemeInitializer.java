// Stand-in for androidx.appcompat.widget.TintContextWrapper.wrap, the context step of an AppCompat
// widget's constructor: on API 21+ (all this app runs on) AppCompat keeps the context as it is,
// so the given context is returned.
package unnamed;

import android.content.Context;

public final class ThemeInitializer {
    public static Context check(Context context) {
        return context;
    }
}
