package unnamed;

/**
 * Kind of a usage event: an operation the user made, an error, or a diagnostic (feedback, traces,
 * reports).
 */
public enum LobsterEventType {
    OPERATION("operation"),
    ERROR("error"),
    DIAGNOSTIC("diagnostic");

    /**
     * Lowercase label written into delivered reports.
     */
    public final String label;

    LobsterEventType(String label) {
        this.label = label;
    }
}
