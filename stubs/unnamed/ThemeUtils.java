// Stand-in for androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode as the application
// calls it: -1 follow system, 1 light, 2 dark. Activities apply it as a configuration override
// (AppCompatActivity.attachBaseContext); live ones are recreated when it changes.
package unnamed;

public final class ThemeUtils {
    public static void applyNightMode(int mode) {
        AppLocaleManager.setDefaultNightMode(mode);
    }
}
