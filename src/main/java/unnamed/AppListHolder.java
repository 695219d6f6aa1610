package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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

    private static volatile AppListHolder instance;

    public final Context applicationContext;
    public final SettingsStore settingsStore;
    public final SettingsStore store;
    public final SettingsStore settings;
    public final SettingsStore appOrder;
    private final CopyOnWriteArrayList<Transformer> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppListHolder(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SettingsStore store = new SettingsStore(this.applicationContext);
        this.settingsStore = store;
        this.store = store;
        this.settings = store;
        this.appOrder = store;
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

    public final boolean isAutoAnswerEnabled() {
        return this.store.snapshot().autoAnswer;
    }

    public final void setAutoAnswer(boolean enabled) {
        if (isAutoAnswerEnabled() == enabled) {
            return;
        }
        this.settingsStore.putBoolean(SettingsStore.KEY_AUTO_ANSWER, enabled);
        notifyChanged(SettingsStore.KEY_AUTO_ANSWER);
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
        public final AppListHolder get(Context context) {
            return getInstance(context);
        }

        public final AppListHolder fromContext(Context context) {
            return getInstance(context);
        }
    }
}
