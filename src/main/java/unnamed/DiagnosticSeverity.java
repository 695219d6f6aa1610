package unnamed;

/**
 * Outcome of a usage event. REPORTED marks events that carry information without an outcome of
 * their own, such as user feedback or a request still in progress.
 */
public enum DiagnosticSeverity {
    SUCCESS("success"),
    ERROR("error"),
    REPORTED("reported");

    /**
     * Lowercase label written into delivered reports, kept apart from name() like
     * EventCategory.label.
     */
    public final String label;

    DiagnosticSeverity(String label) {
        this.label = label;
    }
}
