package unnamed;

/**
 * A runnable handed over to run later, at most once: DispatchRunnable (kind 4) runs task and then
 * clears it, so a second dispatch finds nothing to run.
 */
public final class DeferredRunnable {
    public Runnable task;

    public DeferredRunnable(Runnable task) {
        this.task = task;
    }
}
