package unnamed;

/**
 * Where a video call request stands while the service walks the messaging app's screens.
 */
public enum VideoCallStep {
    WAITING_HOME,
    WAITING_LAUNCHER_UI,
    WAITING_SEARCH,
    WAITING_CHAT,
    WAITING_CALL_MENU,
    VERIFYING_CALL,
    DONE,
    FAILED
}
