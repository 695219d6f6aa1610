// Stand-in for the LifecycleEventObserver that androidx.activity.OnBackPressedDispatcher adds for a
// lifecycle-bound callback: the entry is enabled while the owner is started, disabled when it
// stops, and removed from the dispatcher (with this observer) when the owner is destroyed.
package unnamed;

import androidx.lifecycle.LifecycleEventObserver;

import java.util.LinkedHashSet;

public final class LifecycleRemover implements LifecycleEventObserver {
    public final CallbackEntry entry;
    public final BackPressDispatcher dispatcher;
    public final OwnerLifecycle lifecycle;

    public LifecycleRemover(CallbackEntry entry, BackPressDispatcher dispatcher, OwnerLifecycle lifecycle) {
        this.entry = entry;
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                entry.setEnabled(true);
                break;
            case ON_STOP:
                entry.setEnabled(false);
                break;
            case ON_DESTROY: {
                entry.setEnabled(false);
                BubbleOverlayController controller = dispatcher.getDispatcher().controller;
                ((LinkedHashSet) controller.cache).remove(entry);
                ((CallbackStack) controller.manager).remove(entry);
                entry.handler.entries.remove(entry);
                lifecycle.removeObserver(this);
                break;
            }
            default:
                break;
        }
    }
}
