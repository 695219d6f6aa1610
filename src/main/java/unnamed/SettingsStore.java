/*
 * Wraps one SharedPreferences file holding the chosen home packages, their order and the
 * home-screen settings. The package choice is a string set that is copied on read. The order is
 * one comma-joined string that getAppOrder parses and setAppOrder writes, each dropping blanks and
 * repeats; updateOrder compares first, so an unchanged order costs no write. The single-key
 * setters and order writes use apply, so they reach disk asynchronously. getSettings builds the
 * full settings value through SettingsRepository.read, while snapshot reads the home values itself
 * and maps or clamps each one into range.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The launcher preferences file ("launcher_prefs", SharedPreferences: the app manager writes
 * selected_packages through prefs directly): the chosen home packages, their saved order and the
 * settings the home screen reads. One instance serves the names its callers use for it:
 * AppListHolder.settingsStore, store (snapshot()), settings (pinnedPackages, order, updateOrder) and
 * appOrder (update).
 */
public final class SettingsStore {
    public static final String PREFS_NAME = "launcher_prefs";
    public static final String KEY_SELECTED_PACKAGES = "selected_packages";
    /**
     * Holds one comma-joined string, so a package name that contained a comma would read back as
     * two entries.
     */
    public static final String KEY_APP_ORDER = "app_order";
    public static final String KEY_DARK_MODE = "dark_mode";
    public static final String KEY_HOME_LAYOUT_LOCKED = "home_layout_locked";
    public static final String KEY_HOME_LONG_PRESS_MODE = "home_long_press_mode";
    public static final String KEY_FULL_CARD_TAP = "full_card_tap_enabled";
    public static final String KEY_ICON_SCALE = "icon_scale";
    public static final String KEY_LOW_PERFORMANCE_MODE = "low_performance_mode";
    public static final String KEY_AUTO_ANSWER = "auto_answer_enabled";
    public static final String KEY_AUTO_ANSWER_DELAY = "auto_answer_delay_seconds";
    public static final String KEY_RETURN_HOME_AFTER_CALL = "return_home_after_call_enabled";
    // Written by the settings pages (SettingsRepository), read here and by the fall and call paths.
    public static final String KEY_FONT_SCALE_MODE = "font_scale_mode";
    public static final String KEY_AUTO_START_CONFIRMED = "auto_start_confirmed";
    public static final String KEY_BACKGROUND_START_CONFIRMED = "background_start_confirmed";
    public static final String KEY_FALL_DETECTION = "fall_detection_enabled";
    public static final String KEY_FALL_CONTACT = "fall_emergency_contact";

    public final SharedPreferences prefs;

    public SettingsStore(Context context) {
        // Opens the file through the application context in MODE_PRIVATE, so the store keeps no
        // reference to the caller's activity.
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public SettingsStore(SharedPreferences prefs) {
        // Takes the given preferences as they are; nothing checks that they are the PREFS_NAME
        // file.
        this.prefs = prefs;
    }

    /** The chosen home packages (a copy). */
    public final Set<String> getSelectedPackages() {
        Set<String> stored = this.prefs.getStringSet(KEY_SELECTED_PACKAGES, null);
        // The set that getStringSet returns must not be modified, so it is copied; a missing key
        // gives a new empty set.
        return stored == null ? new LinkedHashSet<>() : new LinkedHashSet<>(stored);
    }

    /** The saved order of the home packages, stored as one comma-separated string. */
    public final List<String> getAppOrder() {
        String stored = this.prefs.getString(KEY_APP_ORDER, "");
        List<String> order = new ArrayList<>();
        if (stored == null || stored.isEmpty()) {
            return order;
        }
        // Trims each part and keeps only the first non-blank occurrence of a name: "b, a,,b ,c"
        // gives [b, a, c].
        for (String part : stored.split(",")) {
            String name = part.trim();
            if (!name.isEmpty() && !order.contains(name)) {
                order.add(name);
            }
        }
        return order;
    }

    public final void setAppOrder(List<String> order) {
        StringBuilder joined = new StringBuilder();
        LinkedHashSet<String> seen = new LinkedHashSet<>();
        for (String name : order) {
            // Skips null, empty and repeated names, keeping the first position: [a, null, b, a] is
            // stored as "a,b".
            if (name == null || name.isEmpty() || !seen.add(name)) {
                continue;
            }
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(name);
        }
        // apply updates the in-memory value at once, so a getAppOrder right after sees the new
        // order before it is on disk.
        this.prefs.edit().putString(KEY_APP_ORDER, joined.toString()).apply();
    }

    /** AppListLoader: the packages to show. */
    public final Set<String> pinnedPackages() {
        return getSelectedPackages();
    }

    /** AppListLoader: the saved order. */
    public final List<String> order() {
        return getAppOrder();
    }

    /** Saves order when it differs from the saved one; true when it was written. */
    public final boolean updateOrder(List<String> order) {
        // Only repeats are removed from the candidate, not null or empty names: stored [a, b]
        // against [a, b, a] gives false with no write, but [a, "", b] counts as different and is
        // rewritten as "a,b".
        if (getAppOrder().equals(new ArrayList<>(new LinkedHashSet<>(order)))) {
            return false;
        }
        setAppOrder(order);
        return true;
    }

    /** HomeActivityHandler: the order after a drag (appOrder.update). */
    public final boolean update(List<String> order) {
        return updateOrder(order);
    }

    /**
     * These setters write one key as given, with no clamping or mapping; snapshot applies the
     * ranges on read.
     */
    public final void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public final void putInt(String key, int value) {
        this.prefs.edit().putInt(key, value).apply();
    }

    public final void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    /** The settings value (SettingsStatusRefresher: store.getSettings().autoStart). */
    public final ScheduleConfig getSettings() {
        // Reads the file anew on each call and does not use any SettingsRepository's in-memory
        // state.
        return SettingsRepository.read(this);
    }

    /** The current values, read at once. */
    public final Snapshot snapshot() {
        SharedPreferences prefs = this.prefs;
        String theme = prefs.getString(KEY_DARK_MODE, "system");
        // Any value other than "light" or "dark", including an unknown string, becomes "system".
        if (!"light".equals(theme) && !"dark".equals(theme)) {
            theme = "system";
        }
        // Only an exact "long" gives "long"; a missing or other value gives "standard".
        String longPress = "long".equals(prefs.getString(KEY_HOME_LONG_PRESS_MODE, "standard")) ? "long" : "standard";
        // Clamps to 60..120 with a default of 100: a stored 150 gives 120 and a stored 40 gives
        // 60.
        int iconScale = Math.max(60, Math.min(120, prefs.getInt(KEY_ICON_SCALE, 100)));
        // Clamps to 1..30 seconds with a default of 5, so a stored 0 gives 1.
        int delay = Math.max(1, Math.min(30, prefs.getInt(KEY_AUTO_ANSWER_DELAY, 5)));
        // The package set and order are fresh copies wrapped as unmodifiable, so holders of a
        // Snapshot cannot change them. Auto answer and return home default to true; the other
        // booleans default to false.
        return new Snapshot(theme, Collections.unmodifiableSet(getSelectedPackages()), Collections.unmodifiableList(getAppOrder()),
                prefs.getBoolean(KEY_HOME_LAYOUT_LOCKED, false), longPress, prefs.getBoolean(KEY_FULL_CARD_TAP, false),
                iconScale, prefs.getBoolean(KEY_LOW_PERFORMANCE_MODE, false), prefs.getBoolean(KEY_AUTO_ANSWER, true),
                delay, prefs.getBoolean(KEY_RETURN_HOME_AFTER_CALL, true));
    }

    /** A read of the launcher preferences; theme is the dark-mode choice (system, light, dark). */
    public static final class Snapshot {
        public final String theme;
        /**
         * Always holds the same string as theme, since the constructor sets both from one
         * argument.
         */
        public final String darkMode;
        public final Set<String> selectedPackages;
        public final List<String> appOrder;
        public final boolean homeLayoutLocked;
        public final String longPressMode;
        public final boolean fullCardTap;
        public final int iconScale;
        public final boolean lowPerformanceMode;
        public final boolean autoAnswer;
        public final int autoAnswerDelaySeconds;
        public final boolean returnHomeAfterCall;

        public Snapshot(String theme, Set<String> selectedPackages, List<String> appOrder, boolean homeLayoutLocked,
                        String longPressMode, boolean fullCardTap, int iconScale, boolean lowPerformanceMode,
                        boolean autoAnswer, int autoAnswerDelaySeconds, boolean returnHomeAfterCall) {
            this.theme = theme;
            this.darkMode = theme;
            this.selectedPackages = selectedPackages;
            this.appOrder = appOrder;
            this.homeLayoutLocked = homeLayoutLocked;
            this.longPressMode = longPressMode;
            this.fullCardTap = fullCardTap;
            this.iconScale = iconScale;
            this.lowPerformanceMode = lowPerformanceMode;
            this.autoAnswer = autoAnswer;
            this.autoAnswerDelaySeconds = autoAnswerDelaySeconds;
            this.returnHomeAfterCall = returnHomeAfterCall;
        }
    }
}
