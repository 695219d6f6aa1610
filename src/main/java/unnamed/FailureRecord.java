package unnamed;

/** A failed incoming-call action: its category and the detail text shown to the user. */
public final class FailureRecord {
    public final FailureCategory category;
    public final String detail;

    public FailureRecord(FailureCategory category, String detail) {
        this.category = category;
        this.detail = detail;
    }
}
