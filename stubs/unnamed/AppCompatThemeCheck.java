// Stand-in for androidx.appcompat.widget.ThemeUtils.checkAppCompatTheme: logs an error when an
// AppCompat widget is inflated with a theme that lacks the action-bar theme attributes.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;

public final class AppCompatThemeCheck {
    public static final int[] APPCOMPAT_CHECK_ATTRS = {android.R.attr.windowActionBar};

    public static void a(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(APPCOMPAT_CHECK_ATTRS);
        try {
            if (!a.hasValue(0)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }
}
