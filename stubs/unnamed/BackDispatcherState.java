// Stand-in for androidx.activity.OnBackPressedDispatcher's state (built lazily by
// BackPressDispatcher.getDispatcher()): the controller of its back inputs and callback entries.
// onBackPressed() runs the newest enabled callback, or the dispatcher's fallback runnable.
package unnamed;

public final class BackDispatcherState {
    public final BackPressDispatcher dispatcher;
    public final BubbleOverlayController controller;
    /** The input that carries presses made by onBackPressed() (not by a platform callback). */
    private final BackCallbackPriority directInput;

    public BackDispatcherState(BackPressDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.controller = new BubbleOverlayController(new DispatcherLink(dispatcher));
        this.directInput = new BackCallbackPriority(null, 0);
        this.controller.addWithPriority(this.directInput, 2);
    }

    /** Dispatches one back press: the newest enabled callback handles it, else the fallback. */
    public final void onBackPressed() {
        directInput.dispatchBack();
    }
}
