/*
 * A Runnable whose taskId picks one startup job for the given context. Id 0 syncs per-app locales
 * on API 33 and later, then marks AppLocaleManager initialized on every version. Id 1 and all
 * other ids each call one static method of ProfileInstallerInitializer.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.lang.ref.WeakReference;

public final class StartupTask implements Runnable {
    public final int taskId;
    public final Context context;

    public StartupTask(Context context, int i) {
        this.taskId = i;
        this.context = context;
    }

    @Override
    public final void run() {
        LocaleListCompat localeListCompat;
        int i = this.taskId;
        Context context = this.context;
        switch (i) {
            case 0:
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Runs only while the component's setting is not 1
                    // (COMPONENT_ENABLED_STATE_ENABLED); because the component is enabled at the
                    // end, later runs skip this block.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        resolveLocales:
                        {
                            if (Build.VERSION.SDK_INT >= 33) {
                                LocaleStore localeStore = AppLocaleManager.LOCALE_STORE;
                                localeStore.getClass();
                                // Walks the weakly held managers, skipping cleared references and
                                // managers without a context.
                                WeakRefIterator it = new WeakRefIterator(localeStore);
                                while (true) {
                                    Object systemService;
                                    if (it.hasNext()) {
                                        AppLocaleManager appLocaleManager = (AppLocaleManager) ((WeakReference) it.next()).get();
                                        if (appLocaleManager == null) {
                                            continue;
                                        }
                                        Context managerContext = ((ContextHolder) appLocaleManager).context;
                                        if (managerContext == null) {
                                            continue;
                                        }
                                        systemService = managerContext.getSystemService("locale");
                                    } else {
                                        systemService = null;
                                    }
                                    // The first live manager with a context decides: its locale
                                    // service's list is used, and if that service is null the loop
                                    // ends with the empty list.
                                    if (systemService != null) {
                                        localeListCompat = new LocaleListCompat(new LocaleListWrapper(LocaleManagerHelper.getLocaleList(systemService)));
                                        break resolveLocales;
                                    }
                                    break;
                                }
                                localeListCompat = LocaleListCompat.EMPTY;
                            } else {
                                localeListCompat = AppLocaleManager.CURRENT_LOCALES;
                                if (localeListCompat == null) {
                                    localeListCompat = LocaleListCompat.EMPTY;
                                }
                            }
                        }
                        // No app locales set by the framework yet: hand over the stored ones
                        if (localeListCompat.wrapper.list.isEmpty()) {
                            // The stored language tags are written through the context's locale
                            // service; if that service is null nothing is written, but the
                            // component is still enabled.
                            String languageTags = LocaleTagStore.readLanguageTags(context);
                            Object localeService = context.getSystemService("locale");
                            if (localeService != null) {
                                LocaleManagerHelper.setLocaleList(localeService, LanguageTagHelper.toLocaleList(languageTags));
                            }
                        }
                        // Flags 1, 1 mean enabled and DONT_KILL_APP, so the change does not stop
                        // the running process.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path through id 0, including devices below API 33 and runs where
                // the component was already enabled.
                AppLocaleManager.initialized = true;
                return;
            case 1:
                ProfileInstallerInitializer.b(context);
                return;
            // Reached by every id other than 0 and 1.
            default:
                ProfileInstallerInitializer.a(context);
                return;
        }
    }
}
