package unnamed;

/**
 * The route a session chose to reach the call.
 */
public enum PageType {
    SEARCH_ROUTE,
    LEARNED_ROUTE
}
