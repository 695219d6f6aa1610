package unnamed;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Runnable posted to a Handler, its work chosen by kind. Kind 8 is the main-thread heartbeat of
 * the watchdog: each run stamps the watchdog with the current uptime and, unless once is set,
 * posts itself again after HEARTBEAT_MILLIS.
 */
public final class Poster implements Runnable {
    public static final long HEARTBEAT_MILLIS = 1000L;

    public final Object target;
    public final Handler handler;
    public final int kind;
    public final boolean once;

    public Poster(Object target, Handler handler, int kind, boolean once) {
        if (kind != 8) {
            throw new IllegalArgumentException("unknown poster kind " + kind);
        }
        this.target = target;
        this.handler = handler;
        this.kind = kind;
        this.once = once;
    }

    @Override
    public final void run() {
        ((Watchdog) this.target).beat(SystemClock.uptimeMillis());
        if (!this.once) {
            this.handler.postDelayed(this, HEARTBEAT_MILLIS);
        }
    }
}
