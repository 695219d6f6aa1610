package unnamed;

/**
 * The call mode chosen while teaching.
 */
public enum CallMode {
    UNKNOWN,
    VIDEO,
    VOICE
}
