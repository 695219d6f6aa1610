package com.dalneria.launcher;

import java.lang.reflect.Field;

import unnamed.AppListHolder;
import unnamed.HomeAppRepository;

/** Test support: the launcher preferences and the home repository are process singletons; a test drops them to start from its own app. */
public final class FreshSingletons {
    private FreshSingletons() {
    }

    public static void preferences() throws Exception {
        Field instance = AppListHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static void preferencesAndHome() throws Exception {
        preferences();
        HomeAppRepository.Companion.setInstance(null);
    }
}
