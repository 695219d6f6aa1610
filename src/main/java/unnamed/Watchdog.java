package unnamed;

/**
 * State shared by the main-thread heartbeat (Poster) and the checker (WatchdogTask), guarded by
 * this object's monitor. lastHeartbeat is the uptime of the last beat; reported is set once a
 * stall has been recorded and cleared by the next beat, so each stall is recorded once.
 */
public final class Watchdog {
    public long lastHeartbeat;
    public boolean reported;

    /** Called on the main thread at each heartbeat. */
    public final synchronized void beat(long uptimeMillis) {
        this.lastHeartbeat = uptimeMillis;
        this.reported = false;
    }

    /**
     * Returns how long the main thread has been stalled when it has gone stallMillis or more
     * without a beat and this stall was not reported yet (marking it reported), and -1 otherwise.
     */
    public final synchronized long takeStall(long uptimeMillis, long stallMillis) {
        long stalled = uptimeMillis - this.lastHeartbeat;
        if (stalled < stallMillis || this.reported) {
            return -1;
        }
        this.reported = true;
        return stalled;
    }
}
