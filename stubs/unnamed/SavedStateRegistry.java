// Stand-in for androidx.savedstate.SavedStateRegistry as HostContext reaches it (AppCompatActivity's
// e.d): u(key, provider) = registerSavedStateProvider; performSave puts what the providers save
// into the activity's state, performRestore takes it back, and each key's bundle is handed out once
// by consumeRestoredStateForKey.
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateRegistry {
    /** Where the registry's bundle goes in the activity's saved state. */
    public static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key:appcompat";
    /** Saved-state providers by key, and the bundle restored for them. */
    public final Map<String, BundleProvider> providers = new LinkedHashMap<>();
    public Bundle restoredState;
    public boolean restored;

    /** Registers provider under key; a key can be registered once. */
    public void u(String key, BundleProvider provider) {
        if (this.providers.containsKey(key)) {
            throw new IllegalArgumentException("a saved-state provider under this key is already there");
        }
        this.providers.put(key, provider);
    }

    /** The bundle saved under key last time, handed out once (null when none). */
    public Bundle consumeRestoredStateForKey(String key) {
        if (!this.restored) {
            throw new IllegalStateException("restored state is read only after the owner's onCreate");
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

    /** Every provider's state under its key (with what was restored and not yet consumed). */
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
