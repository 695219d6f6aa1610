// Stand-in for renamed library classes that share this name:
//  - kind 8: androidx.recyclerview.widget.AsyncDifferConfig (the background executor the diff
//    runs on and the item callback it diffs with);
//  - androidx.savedstate.SavedStateRegistry as HostContext reaches it: u(key, provider) =
//    registerSavedStateProvider, saveState() collects what the providers save;
//  - the owner of ContinuationDelegate's suspend function: b(argument, frame) re-enters it.
//    That frame's body is the suspend block held in first (a Function2 of the argument and the
//    continuation).
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class m5 {
    public final int kind;
    public final Object first;
    public final Object second;

    /** Saved-state providers by key (SavedStateRegistry kind). */
    public final Map<String, BundleProvider> providers = new LinkedHashMap<>();

    public m5(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Registers provider under key; a key can be registered once. */
    public void u(String key, BundleProvider provider) {
        if (this.providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        this.providers.put(key, provider);
    }

    /** Every provider's state under its key. */
    public Bundle saveState() {
        Bundle out = new Bundle();
        for (Map.Entry<String, BundleProvider> entry : this.providers.entrySet()) {
            out.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object b(Object argument, Continuation continuation) {
        return ((Function2) this.first).invoke(argument, continuation);
    }
}
