package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The launcher preferences, one per process, reached as AppListHolder.companion.fromContext(ctx),
 * AppListHolder.Companion.get(ctx) or AppListHolder.getInstance(ctx). The values live in one
 * SettingsStore (settingsStore = store = settings = appOrder); a write is announced by key
 * (save/saveKey/persist/notifyChanged) to the listeners, on the main thread.
 */
public final class AppListHolder {
    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;
    /** The holder of a context (WeatherDetailProvider 1). */
    public static final Companion loader = companion;

    private static volatile AppListHolder instance;

    public final Context applicationContext;
    public final SettingsStore settingsStore;
    public final SettingsStore store;
    public final SettingsStore settings;
    public final SettingsStore appOrder;
    /** The settings value kept in memory and written through to store (one repository, three names). */
    public final CityViewHolder cityHolder;
    public final CityViewHolder state;
    public final SettingsRepository repository;
    private final CopyOnWriteArrayList<Transformer> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppListHolder(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SettingsStore store = new SettingsStore(this.applicationContext);
        this.settingsStore = store;
        this.store = store;
        this.settings = store;
        this.appOrder = store;
        this.cityHolder = this.state = new CityViewHolder(this.applicationContext, store);
        this.repository = this.cityHolder;
    }

    public static AppListHolder getInstance(Context context) {
        AppListHolder holder = instance;
        if (holder != null) {
            return holder;
        }
        synchronized (AppListHolder.class) {
            if (instance == null) {
                instance = new AppListHolder(context);
            }
            return instance;
        }
    }

    /** Low-performance mode: lists use small caches and no animations. */
    public final boolean isCompact() {
        return this.store.snapshot().lowPerformanceMode;
    }

    /** Low-performance mode, as the weather page's hint reads it (shown without animation). */
    public final boolean isSwitchEnabled() {
        return isCompact();
    }

    public final boolean isAutoAnswerEnabled() {
        return this.repository.getSettings().autoAnswer;
    }

    public final void setAutoAnswer(boolean enabled) {
        if (isAutoAnswerEnabled() == enabled) {
            return;
        }
        update(v -> ScheduleConfig.copy((ScheduleConfig) v, false, false, null, enabled, 0, false, false, null, null, false, false, 0, false, null, 0x3FF7),
                new SettingWrite(0, enabled), SettingsStore.KEY_AUTO_ANSWER);
    }

    /** The contacts saved in the app (handleIncomingCall matches a caller against them). */
    public final List<CallRequest> getContacts() {
        return AppDatabase.Companion.getInstance(this.applicationContext).dao.all();
    }

    /** The settings value, under the name handleIncomingCall reads it for the auto-answer switch and delay. */
    public final ScheduleConfig getSortOrder() {
        return this.repository.getSettings();
    }

    // Settings members of the settings pages (SettingsActivity.getSettings()/getAppSettings()).
    public final int getAutoAnswerDelay() {
        return this.repository.getSettings().autoAnswerDelaySeconds;
    }

    public final int autoAnswerDelaySeconds() {
        return getAutoAnswerDelay();
    }

    public final boolean isLowPerformanceMode() {
        return this.repository.getSettings().lowPerformanceMode;
    }

    public final boolean isLowPerformance() {
        return isLowPerformanceMode();
    }

    public final boolean isFallDetectionEnabled() {
        return this.repository.getSettings().fallDetection;
    }

    public final String getFallContact() {
        return this.repository.getSettings().fallContact;
    }

    public final void setFallDetectionEnabled(boolean enabled) {
        update(v -> ScheduleConfig.copy((ScheduleConfig) v, false, false, null, false, 0, false, false, null, null, false, false, 0, enabled, null, 0x2FFF),
                new SettingWrite(5, enabled), SettingsStore.KEY_FALL_DETECTION);
    }

    public final void setFallContact(String contact) {
        update(v -> ScheduleConfig.copy((ScheduleConfig) v, false, false, null, false, 0, false, false, null, null, false, false, 0, false, contact.trim(), 0x1FFF),
                new SettingWrite(SettingsStore.KEY_FALL_CONTACT, contact.trim()), SettingsStore.KEY_FALL_CONTACT);
    }

    /** Sets one of the two user-confirmed flags (auto-start, background start). */
    public final void setConfirmed(boolean autoStart, boolean value) {
        update(v -> ScheduleConfig.copy((ScheduleConfig) v, false, false, null, false, 0, false, false, null, null, value, value, 0, false, null, autoStart ? 0x3DFF : 0x3BFF),
                new SettingWrite(autoStart ? 2 : 4, value), autoStart ? SettingsStore.KEY_AUTO_START_CONFIRMED : SettingsStore.KEY_BACKGROUND_START_CONFIRMED);
    }

    /**
     * Replaces the settings value with change(current), writes the change into the settings DataStore
     * (CoroutineTask case 7, as the switches do) and announces key.
     */
    public final void update(Transformer change, SettingWrite write, String key) {
        this.repository.update(change);
        Coroutines.launch((TaskScope) this.repository.scope, null, null, new CoroutineTask(this.repository, write, null, 7), 3);
        notifyChanged(key);
    }

    public final void onSettingChanged(String key) {
        notifyChanged(key);
    }

    /** Called with the key of each change (a Transformer given the key). */
    public final void addListener(Transformer listener) {
        this.listeners.addIfAbsent(listener);
    }

    public final void removeListener(Transformer listener) {
        this.listeners.remove(listener);
    }

    /** Tells the listeners that key changed; on the main thread, at once when already there. */
    public final void notifyChanged(String key) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (Transformer listener : this.listeners) {
                listener.apply2(key);
            }
        } else {
            this.mainHandler.post(() -> notifyChanged(key));
        }
    }

    /** A value under key was written (the SettingsStore applies writes at once): announce it. */
    public final void save(String key) {
        notifyChanged(key);
    }

    public final void saveKey(String key) {
        notifyChanged(key);
    }

    public final void persist(String key) {
        notifyChanged(key);
    }

    public static final class Companion {
        public final AppListHolder load(Context context) {
            return getInstance(context);
        }

        public final AppListHolder get(Context context) {
            return getInstance(context);
        }

        public final AppListHolder fromContext(Context context) {
            return getInstance(context);
        }
    }
}
