// Stand-in for androidx.lifecycle.Lifecycle.State under the callers' name: DESTROYED, INITIALIZED
// and CREATED are the served enum's own values (compared with lifecycle.currentState/state).
// DispatchRunnable case 11 also casts its payload to this name and reads the process-lifecycle
// pause/stop record (lifecycle, resumedCount, startedCount, paused, stopped) from it; an instance
// is that record. ProcessLifecycleTracker keeps its own counters under the names its callers use.
package unnamed;

public final class LifecycleState {
    public static final androidx.lifecycle.Lifecycle.State DESTROYED = androidx.lifecycle.Lifecycle.State.DESTROYED;
    public static final androidx.lifecycle.Lifecycle.State INITIALIZED = androidx.lifecycle.Lifecycle.State.INITIALIZED;
    public static final androidx.lifecycle.Lifecycle.State CREATED = androidx.lifecycle.Lifecycle.State.CREATED;

    /** The lifecycle that receives ON_PAUSE / ON_STOP. */
    public final Lifecycle lifecycle;
    public int resumedCount;
    public int startedCount;
    public boolean paused = true;
    public boolean stopped = true;

    public LifecycleState(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
