package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

/**
 * Scheduled check, its work chosen by kind. Kind 2 watches the main thread: when the watchdog's
 * heartbeat is STALL_MILLIS or more old, the stall and the main thread's frames are recorded,
 * once per stall.
 */
public final class WatchdogTask implements Runnable {
    /** Five seconds, the input-dispatch timeout after which Android reports an ANR. */
    public static final long STALL_MILLIS = 5000L;

    public final Watchdog watchdog;
    public final Thread thread;
    public final Context context;
    public final int kind;

    public WatchdogTask(Watchdog watchdog, Thread thread, Context context, int kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("unknown watchdog task kind " + kind);
        }
        this.watchdog = watchdog;
        this.thread = thread;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // An exception would cancel the periodic schedule, so none may escape.
        try {
            long stalled = this.watchdog.takeStall(SystemClock.uptimeMillis(), STALL_MILLIS);
            if (stalled >= 0) {
                DiagnosticLogger.recordStall(this.context, this.thread, stalled);
            }
        } catch (Throwable error) {
            Log.w(DiagnosticLogger.TAG, "watchdog check failed", error);
        }
    }
}
