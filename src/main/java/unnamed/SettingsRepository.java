package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Keeps the settings value (ScheduleConfig), loaded from the settings DataStore, in memory as state
 * and writes each accepted change through to the launcher preferences (SettingsStore, the keys the
 * home screen reads). scope runs the follow-up writes callers launch (CoroutineTask case 7 into the
 * settings DataStore).
 */
public class SettingsRepository implements LauncherSettings {
    public final Context context;
    public final SettingsStore prefs;
    public final State state;
    public final State stateRef;
    public final TaskScope scope;
    private PreferenceStore dataStore;

    public SettingsRepository(Context context, SettingsStore prefs) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = prefs;
        this.state = this.stateRef = new State(this, loadStored());
        // The home screen reads the launcher preferences: they start from the same value.
        write(prefs, getSettings());
        CoroutineContext ctx = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())
                .plus(kotlinx.coroutines.CoroutineExceptionHandlerKt.CoroutineExceptionHandler(
                        (c, e) -> { android.util.Log.w("SettingsRepository", "settings write failed", e); return kotlin.Unit.INSTANCE; }));
        this.scope = () -> ctx;
    }

    /** For CityViewHolder's roles that hold no settings (a styled-attribute reader): context as given. */
    protected SettingsRepository(Context context) {
        this.context = context;
        this.prefs = null;
        this.state = this.stateRef = null;
        this.scope = null;
    }

    /**
     * The value stored in the launcher preferences: their values over the defaults, normalized and
     * clamped by WeatherSettingsMapper 0 (which leaves return-home to the defaults it is given).
     */
    public static ScheduleConfig read(SettingsStore store) {
        ScheduleConfig base = ScheduleConfig.copy(ScheduleConfig.defaults(), false, false, null, false, 0,
                store.prefs.getBoolean(SettingsStore.KEY_RETURN_HOME_AFTER_CALL, true), false, null, null, false, false, 0, false, null, 0x3FDF);
        return (ScheduleConfig) new WeatherSettingsMapper(storedValues(store.prefs), CityViewHolder.CONVERTER, 0).apply2(base);
    }

    /**
     * The value stored in the settings DataStore (CoroutineTask case 8: its first map, with the
     * defaults and clamps); an empty store first takes the launcher preferences' values (getStore).
     */
    private Object loadStored() {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new CoroutineTask(this, null, 8));
        } catch (InterruptedException e) {
            throw new IllegalStateException("settings read interrupted", e);
        }
    }

    /** Writes every field under its key in one commit. */
    public static void write(SettingsStore store, ScheduleConfig c) {
        store.prefs.edit().putBoolean(SettingsStore.KEY_LOW_PERFORMANCE_MODE, c.lowPerformanceMode)
                .putBoolean(SettingsStore.KEY_HOME_LAYOUT_LOCKED, c.homeLayoutLocked)
                .putString(SettingsStore.KEY_HOME_LONG_PRESS_MODE, c.longPressMode)
                .putBoolean(SettingsStore.KEY_AUTO_ANSWER, c.autoAnswer)
                .putInt(SettingsStore.KEY_AUTO_ANSWER_DELAY, c.autoAnswerDelaySeconds)
                .putBoolean(SettingsStore.KEY_RETURN_HOME_AFTER_CALL, c.returnHomeAfterCall)
                .putBoolean(SettingsStore.KEY_FULL_CARD_TAP, c.fullCardTap)
                .putString(SettingsStore.KEY_DARK_MODE, c.darkMode)
                .putString(SettingsStore.KEY_FONT_SCALE_MODE, c.fontScale)
                .putBoolean(SettingsStore.KEY_AUTO_START_CONFIRMED, c.autoStart)
                .putBoolean(SettingsStore.KEY_BACKGROUND_START_CONFIRMED, c.backgroundStart)
                .putInt(SettingsStore.KEY_ICON_SCALE, c.iconScale)
                .putBoolean(SettingsStore.KEY_FALL_DETECTION, c.fallDetection)
                .putString(SettingsStore.KEY_FALL_CONTACT, c.fallContact).commit();
    }

    public final ScheduleConfig getSettings() {
        return (ScheduleConfig) this.state.getValue();
    }

    public final ScheduleConfig current() {
        return getSettings();
    }

    public final ScheduleConfig getHomeSettings() {
        return getSettings();
    }

    public final ScheduleConfig load() {
        return getSettings();
    }

    /** Replaces the value with update(current) atomically and stores it. */
    public final void update(Transformer update) {
        Object value;
        do {
            value = this.state.getValue();
        } while (!this.state.compareAndSet(value, update.apply2(value)));
    }

    /**
     * The settings DataStore that CoroutineTask case 7 edits and case 8 reads. Made empty, it takes
     * the values stored in the launcher preferences (WeatherSettingsMapper 1, a DataStore migration).
     */
    @Override
    public synchronized Object getStore() {
        if (dataStore == null) {
            dataStore = PreferenceStore.forName(context, "launcher_settings", java.util.Collections.singletonList(MigrationStep.of(
                    data -> ((PreferenceSnapshot) data).asMap().isEmpty(),
                    new WeatherSettingsMapper(storedValues(prefs.prefs), CityViewHolder.CONVERTER, 1), null)));
        }
        return dataStore;
    }

    /** The values the launcher preferences hold (null for a key they do not hold). */
    private static LauncherSettingsMigration storedValues(android.content.SharedPreferences p) {
        return new LauncherSettingsMigration(
                p.contains(SettingsStore.KEY_LOW_PERFORMANCE_MODE) ? p.getBoolean(SettingsStore.KEY_LOW_PERFORMANCE_MODE, false) : null,
                p.contains(SettingsStore.KEY_HOME_LAYOUT_LOCKED) ? p.getBoolean(SettingsStore.KEY_HOME_LAYOUT_LOCKED, false) : null,
                p.getString(SettingsStore.KEY_HOME_LONG_PRESS_MODE, null),
                p.contains(SettingsStore.KEY_AUTO_ANSWER) ? p.getBoolean(SettingsStore.KEY_AUTO_ANSWER, false) : null,
                p.contains(SettingsStore.KEY_AUTO_ANSWER_DELAY) ? p.getInt(SettingsStore.KEY_AUTO_ANSWER_DELAY, 0) : null,
                p.contains(SettingsStore.KEY_FULL_CARD_TAP) ? p.getBoolean(SettingsStore.KEY_FULL_CARD_TAP, false) : null,
                p.getString(SettingsStore.KEY_DARK_MODE, null),
                p.getString(SettingsStore.KEY_FONT_SCALE_MODE, null),
                p.contains(SettingsStore.KEY_AUTO_START_CONFIRMED) ? p.getBoolean(SettingsStore.KEY_AUTO_START_CONFIRMED, false) : null,
                p.contains(SettingsStore.KEY_BACKGROUND_START_CONFIRMED) ? p.getBoolean(SettingsStore.KEY_BACKGROUND_START_CONFIRMED, false) : null,
                p.contains(SettingsStore.KEY_ICON_SCALE) ? p.getInt(SettingsStore.KEY_ICON_SCALE, 0) : null,
                p.contains(SettingsStore.KEY_FALL_DETECTION) ? p.getBoolean(SettingsStore.KEY_FALL_DETECTION, false) : null,
                p.getString(SettingsStore.KEY_FALL_CONTACT, null));
    }

    /** The state: a MutableStateFlow whose accepted values are written to the preferences. */
    public static final class State implements ObservableState, MutableState {
        private final SettingsRepository owner;
        private final MutableStateFlow<Object> flow;

        State(SettingsRepository owner, Object initial) {
            this.owner = owner;
            this.flow = StateFlowKt.MutableStateFlow(initial);
        }

        @Override public Object getValue() { return flow.getValue(); }
        @Override public void setValue(Object v) { flow.setValue(v); write(owner.prefs, (ScheduleConfig) v); }
        @Override public boolean compareAndSet(Object expect, Object update) {
            if (!flow.compareAndSet(expect, update)) return false;
            write(owner.prefs, (ScheduleConfig) update);
            return true;
        }
        @Override public Object collect(FlowCollector collector, kotlin.coroutines.Continuation c) { return flow.collect(collector, c); }
        @Override public java.util.List<Object> getReplayCache() { return flow.getReplayCache(); }
        @Override public kotlinx.coroutines.flow.StateFlow<Integer> getSubscriptionCount() { return flow.getSubscriptionCount(); }
        @Override public Object emit(Object v, kotlin.coroutines.Continuation c) { setValue(v); return kotlin.Unit.INSTANCE; }
        @Override public boolean tryEmit(Object v) { setValue(v); return true; }
        @Override public void resetReplayCache() { flow.resetReplayCache(); }
    }
}
