package unnamed;

/**
 * One action recorded while teaching: its type, label, node signature and time since the start.
 */
public final class RecordedAction {
    public final ActionType type;
    public final String label;
    public final NodeSignature signature;
    public final long elapsedMs;

    public RecordedAction(ActionType type, String label, NodeSignature signature, long elapsedMs) {
        this.type = type;
        this.label = label;
        this.signature = signature;
        this.elapsedMs = elapsedMs;
    }
}
