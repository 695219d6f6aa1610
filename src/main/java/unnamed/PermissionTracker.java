package unnamed;

import android.content.Context;

import kotlin.Pair;

/** The diagnostics logger where a permission answer is recorded with the id of its request. */
public final class PermissionTracker {
    public static final PermissionTracker INSTANCE = new PermissionTracker();

    public void record(Context context, Pair<? extends LobsterUsageEvent, String> eventAndRequestId) {
        DiagnosticLogger.log(context, AppUtils.copyWithName(eventAndRequestId.getFirst(), eventAndRequestId.getSecond()));
    }
}
