// Stand-in for the LifecycleEventObserver that androidx.savedstate's SavedStateRegistry adds when it
// is attached (kind 2, the only kind built): state may be saved and restored between the owner's
// ON_START and ON_STOP (SavedStateRestorer.allowRestore).
package unnamed;

import androidx.lifecycle.LifecycleEventObserver;

public final class RestoreObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public RestoreObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        SavedStateRestorer restorer = (SavedStateRestorer) target;
        if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
            restorer.allowRestore = true;
        } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
            restorer.allowRestore = false;
        }
    }
}
