package unnamed;

/**
 * The messaging app's page last detected for a session.
 */
public enum AppScreen {
    HOME,
    SEARCH,
    CHAT,
    CALL,
    OTHER
}
