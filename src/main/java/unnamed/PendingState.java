package unnamed;

/**
 * A request waiting for its result (SettingsActivity.pendingState): pending is set when the
 * request is made, and requestId tags the event logged when the result arrives. DispatchRunnable
 * (kind 12) consumes both.
 */
public final class PendingState {
    public boolean pending;
    public Object requestId;
}
