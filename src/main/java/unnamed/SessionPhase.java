package unnamed;

/**
 * Phase of a teaching session.
 */
public enum SessionPhase {
    PREPARED,
    RECORDING,
    FINISHED
}
