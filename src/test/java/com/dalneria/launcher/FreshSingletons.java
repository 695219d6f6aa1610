package com.dalneria.launcher;

import java.lang.reflect.Field;

import unnamed.AppListHolder;
import unnamed.AppLocaleManager;
import unnamed.HomeAppRepository;

/** Test support: the launcher preferences and the home repository are process singletons; a test drops them to start from its own app. */
public final class FreshSingletons {
    private FreshSingletons() {
    }

    public static void preferences() throws Exception {
        Field instance = AppListHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Activities of earlier tests are never destroyed: a night mode change would recreate them.
        synchronized (AppLocaleManager.LOCALE_STORE) {
            AppLocaleManager.LOCALE_STORE.items.clear();
        }
    }

    public static void preferencesAndHome() throws Exception {
        preferences();
        HomeAppRepository.Companion.setInstance(null);
    }
}
