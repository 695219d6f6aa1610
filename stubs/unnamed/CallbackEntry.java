// Stand-in for the androidx.activity back-callback entry: one OnBackPressedCallback (handler, a
// StateNotifier) added to a dispatcher, with the lifecycle-bound handle that owns it. It is active
// when both it and its handler are enabled. owner is the controller it was added to (set by
// BackPressDispatcher); controller is the same controller as StateNotifier reads it (CallbackStack
// copies owner into it whenever the queue changes).
package unnamed;

public final class CallbackEntry {
    public final StateNotifier handler;
    public final LifecycleHandler liveHandler;
    public boolean enabled;
    public boolean active;
    public BubbleOverlayController owner;
    public BubbleOverlayController controller;

    public CallbackEntry(StateNotifier handler, LifecycleHandler liveHandler) {
        this.handler = handler;
        this.liveHandler = liveHandler;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        boolean nowActive = enabled && this.handler.enabled;
        if (nowActive == this.active) {
            return;
        }
        this.active = nowActive;
        BubbleOverlayController queue = this.owner != null ? this.owner : this.controller;
        if (queue != null && queue.manager instanceof BackStackManager) {
            ((BackStackManager) queue.manager).onActiveChanged();
        }
    }

    @Override
    public String toString() {
        return "CallbackEntry{handler=" + handler + ", enabled=" + enabled + ", active=" + active + "}";
    }
}
