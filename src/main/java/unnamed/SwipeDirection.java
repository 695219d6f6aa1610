package unnamed;

/**
 * The call mode a teaching session saw chosen (named SwipeDirection by its callers).
 */
public enum SwipeDirection {
    UNKNOWN,
    VIDEO,
    VOICE
}
