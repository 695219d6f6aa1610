package unnamed;

/**
 * Kinds of recorded teaching action.
 */
public enum ActionType {
    CLICK,
    INPUT_CONTACT,
    SCROLL,
    BACK
}
