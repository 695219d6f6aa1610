/*
 * Holds one immutable usage event made of a scene, a severity, summary and log text, a diagnostic
 * record, a category, an event type and an action. Equality compares all eight fields, enums by
 * identity and the rest through Equality.areEqual, and the hash mixes the same eight in the same
 * order. The short constructor fills in the record, category and event type with defaults, so
 * callers supply only the text fields, severity and action.
 */
package unnamed;

public final class LobsterUsageEvent {
    public final String scene;
    public final DiagnosticSeverity status;
    public final String summary;
    public final String logLine;
    public final DiagnosticRecord details;
    public final EventCategory category;
    public final LobsterEventType eventType;
    public final String action;

    public LobsterUsageEvent(String scene, DiagnosticSeverity status, String summary, String logLine, DiagnosticRecord details, EventCategory category, LobsterEventType eventType, String action) {
        this.scene = scene;
        this.status = status;
        this.summary = summary;
        this.logLine = logLine;
        this.details = details;
        this.category = category;
        this.eventType = eventType;
        this.action = action;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LobsterUsageEvent)) {
            return false;
        }
        LobsterUsageEvent other = (LobsterUsageEvent) o;
        if (!Equality.areEqual(scene, other.scene)) {
            return false;
        }
        if (status != other.status) {
            return false;
        }
        if (!Equality.areEqual(summary, other.summary)) {
            return false;
        }
        if (!Equality.areEqual(logLine, other.logLine)) {
            return false;
        }
        if (!Equality.areEqual(details, other.details)) {
            return false;
        }
        if (category != other.category) {
            return false;
        }
        if (eventType != other.eventType) {
            return false;
        }
        if (!Equality.areEqual(action, other.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int sceneHash = scene.hashCode() * 31;
        int statusHash = (status.hashCode() + sceneHash) * 31;
        int summaryHash = HashUtils.combine(summary, statusHash, 31);
        int logLineHash = HashUtils.combine(logLine, summaryHash, 31);
        int detailsHash = (details.hashCode() + logLineHash) * 31;
        int categoryHash = (category.hashCode() + detailsHash) * 31;
        int eventTypeHash = (eventType.hashCode() + categoryHash) * 31;
        return action.hashCode() + eventTypeHash;
    }

    @Override
    public final String toString() {
        return "LobsterUsageEvent(scene=" + scene + ", status=" + status + ", summary=" + summary + ", logLine=" + logLine + ", details=" + details
                + ", category=" + category + ", eventType=" + eventType + ", action=" + action + ")";
    }

    /**
     * Sets category to SETTINGS, event type to OPERATION and details to a new record built from
     * ten null arguments.
     */
    public LobsterUsageEvent(String scene, DiagnosticSeverity status, String summary, String logLine, String action) {
        // 1023 marks all ten record fields as taking their default values
        this(scene, status, summary, logLine, new DiagnosticRecord(null, null, null, null, null, null, null, null, null, null, 1023), EventCategory.SETTINGS,
                LobsterEventType.OPERATION, action);
    }
}
