package unnamed;

/**
 * Outcome of one EventStep.
 */
public enum EventStatus {
    SUCCESS("success"),
    ERROR("error");

    /**
     * Lowercase label written into delivered reports.
     */
    public final String label;

    EventStatus(String label) {
        this.label = label;
    }
}
