package unnamed;

/**
 * What a node search looks for.
 */
public enum NodeQuery {
    SEARCH_ENTRY,
    SEARCH_INPUT,
    CONTACT_RESULT,
    MORE_BUTTON,
    VIDEO_CALL
}
