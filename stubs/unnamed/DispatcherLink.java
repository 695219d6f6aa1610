// Stand-in for the link of androidx.activity.OnBackPressedDispatcher's back-input queue to its
// dispatcher: dispatcher is the BackPressDispatcher whose fallback runs when no callback is
// enabled.
package unnamed;

public final class DispatcherLink {
    public final Object dispatcher;

    public DispatcherLink(BackPressDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
