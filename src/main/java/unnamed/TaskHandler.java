package unnamed;

/**
 * Handles named tasks, call requests and sync requests; each returns a result.
 */
public interface TaskHandler {
    Object onNamedTask(String name, LauncherTask task);
    Object onCallRequest(CallRequest request, SyncRequestJob job);
    Object onSyncRequest(CallRequest request, SyncRequestJob job);
}
