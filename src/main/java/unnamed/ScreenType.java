package unnamed;

/**
 * Screens of the messaging app the automation tells apart.
 */
public enum ScreenType {
    HOME,
    SEARCH,
    CHAT,
    CALL,
    UNKNOWN
}
