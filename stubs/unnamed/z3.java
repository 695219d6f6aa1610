// Stand-in for androidx.appcompat.app.AppCompatActivity: the base activity of every screen
// (through HostContext). It holds the AppCompat delegate (ActivityDelegate), applies the default
// night mode and app locales to its base context, runs the context-available listeners before
// onCreate, and keeps a saved-state registry whose providers are saved with the activity
// (e = savedStateRegistryController, e.d = its registry, f = addOnContextAvailableListener, as
// HostContext calls them). The lifecycle owner, result registry and back dispatcher come from
// AppContextHolder (androidx.activity.ComponentActivity).
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class z3 extends AppContextHolder {
    public final SavedStateController e = new SavedStateController();
    public final ArrayList<y3> contextListeners = new ArrayList<>();
    /** This activity once onCreate has begun; null before and after its life. */
    public Context availableContext;
    public ActivityDelegate delegate;

    /** Adds a listener run when the context is available (at once if it already is). */
    public final void f(y3 listener) {
        if (this.availableContext != null) {
            listener.onContextAvailable(this.availableContext);
        }
        this.contextListeners.add(listener);
    }

    public ActivityDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = new ActivityDelegate(this);
        }
        return this.delegate;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextHolder.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.e.d.performRestore(savedInstanceState);
        this.availableContext = this;
        for (y3 listener : new ArrayList<>(this.contextListeners)) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.e.d.performSave(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
        this.availableContext = null;
    }

    /** Stand-in for androidx.savedstate.SavedStateRegistryController: owns the registry d. */
    public static final class SavedStateController {
        public final SavedStateRegistry d = new SavedStateRegistry();
    }

    /**
     * Stand-in for androidx.savedstate.SavedStateRegistry: providers by key, saved into the
     * activity's state bundle, and the restored bundles each key can consume once.
     */
    public static final class SavedStateRegistry {
        public static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key:appcompat";
        public final LinkedHashMap<String, BundleProvider> providers = new LinkedHashMap<>();
        public Bundle restoredState;
        public boolean restored;

        /** registerSavedStateProvider: one provider per key. */
        public void u(String key, BundleProvider provider) {
            if (this.providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            this.providers.put(key, provider);
        }

        /** The bundle saved under key last time, handed out once (null when none). */
        public Bundle consumeRestoredStateForKey(String key) {
            if (!this.restored) {
                throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
            }
            Bundle state = this.restoredState;
            if (state == null) {
                return null;
            }
            Bundle result = state.getBundle(key);
            state.remove(key);
            if (state.isEmpty()) {
                this.restoredState = null;
            }
            return result;
        }

        public void performRestore(Bundle savedState) {
            this.restoredState = savedState == null ? null : savedState.getBundle(KEY);
            this.restored = true;
        }

        public void performSave(Bundle outState) {
            Bundle components = new Bundle();
            if (this.restoredState != null) {
                components.putAll(this.restoredState);
            }
            for (Map.Entry<String, BundleProvider> entry : this.providers.entrySet()) {
                components.putBundle(entry.getKey(), entry.getValue().saveState());
            }
            if (!components.isEmpty()) {
                outState.putBundle(KEY, components);
            }
        }
    }
}
