package unnamed;

/**
 * What AccessibilityHelper.toDiagnosticsJson writes about the WeChat video automation: a message,
 * the time it was taken (epoch milliseconds), the session state and the window's node tree.
 * session and root may be null and are then left out of the JSON.
 */
public final class DiagnosticsSnapshot {
    public final String message;
    public final long createdAt;
    public final SessionState session;
    public final NodeSnapshot root;

    public DiagnosticsSnapshot(String message, long createdAt, SessionState session, NodeSnapshot root) {
        this.message = message;
        this.createdAt = createdAt;
        this.session = session;
        this.root = root;
    }
}
