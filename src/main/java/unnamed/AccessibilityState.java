package unnamed;

/**
 * State of the app's accessibility service. The controller's preflight relies on this order.
 */
public enum AccessibilityState {
    DISABLED,
    ENABLED_NOT_CONNECTED,
    CONNECTED
}
