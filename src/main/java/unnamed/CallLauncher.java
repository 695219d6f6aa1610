package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Brings an app's launch activity to the front, as a new task.
 */
public final class CallLauncher {
    public final Context context;

    public CallLauncher(Context context) {
        this.context = context;
    }

    /** False when the package has no launch activity or the start fails. */
    public final boolean launch(String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
