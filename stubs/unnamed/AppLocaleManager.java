// Stand-in for androidx.appcompat.app.AppCompatDelegate (its statics): the default night mode, the
// app locales set before API 33, and the weak set of live activity delegates they are applied to.
package unnamed;

import android.util.Log;

import java.lang.ref.WeakReference;

public abstract class AppLocaleManager {
    /** MODE_NIGHT_UNSPECIFIED: follow whatever the system configuration says. */
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    /** Live delegates, held weakly. */
    public static final LocaleStore LOCALE_STORE = new LocaleStore();
    /** App locales asked for (null: none asked); applied by the activities below API 33. */
    public static LocaleListCompat CURRENT_LOCALES;
    /** Set once the stored app locales were synced with the platform. */
    public static volatile boolean initialized;
    public static volatile int defaultNightMode = MODE_NIGHT_UNSPECIFIED;

    /** Applies the night mode and locales in force to this delegate's activity. */
    public abstract boolean applyDayNight();

    public static void addActiveDelegate(AppLocaleManager delegate) {
        synchronized (LOCALE_STORE) {
            removeDelegate(delegate);
            LOCALE_STORE.add(new WeakReference<>(delegate));
        }
    }

    public static void removeActiveDelegate(AppLocaleManager delegate) {
        synchronized (LOCALE_STORE) {
            removeDelegate(delegate);
        }
    }

    private static void removeDelegate(AppLocaleManager delegate) {
        WeakRefIterator it = new WeakRefIterator(LOCALE_STORE);
        while (it.hasNext()) {
            AppLocaleManager live = (AppLocaleManager) ((WeakReference) it.next()).get();
            if (live == delegate || live == null) {
                it.remove();
            }
        }
    }

    /**
     * -1 follow system, 0 auto, 1 no (light), 2 yes (dark), 3 auto battery. A change is applied to
     * every live activity at once.
     */
    public static void setDefaultNightMode(int mode) {
        if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
            return;
        }
        if (defaultNightMode == mode) {
            return;
        }
        defaultNightMode = mode;
        synchronized (LOCALE_STORE) {
            WeakRefIterator it = new WeakRefIterator(LOCALE_STORE);
            while (it.hasNext()) {
                AppLocaleManager delegate = (AppLocaleManager) ((WeakReference) it.next()).get();
                if (delegate != null) {
                    delegate.applyDayNight();
                }
            }
        }
    }
}
