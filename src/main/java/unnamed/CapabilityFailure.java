package unnamed;

/**
 * Why a capability failed.
 */
public enum CapabilityFailure {
    NOT_FOUND,
    ACTION_FAILED,
    TIMEOUT
}
