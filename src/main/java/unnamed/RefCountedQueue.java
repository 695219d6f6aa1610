/*
 * Counts users and keeps a queue of tasks that are run one at a time, while subclasses define
 * shutdown and pendingCount.
 */
package unnamed;

public abstract class RefCountedQueue extends BaseTarget {
    public static final int INITIAL_COUNT = 0;
    public long refCount;
    public boolean closing;
    public StepHistory pendingTasks;

    public abstract void shutdown();

    public abstract long pendingCount();

    // Heavy users are counted in the upper 32 bits of refCount.
    public final void release(boolean heavy) {
        long count = this.refCount;
        // Example: acquire(true) then acquire(false) gives 4294967297. release(false) leaves
        // 4294967296, and release(true) reaches 0 and calls shutdown because closing was set.
        count -= (heavy ? 4294967296L : 1L);
        this.refCount = count;
        count = this.refCount;
        if (count <= 0L) {
            if (this.closing) {
                this.shutdown();
            }
        }
    }

    public final void enqueue(DispatchTask task) {
        // The queue is created on the first enqueue.
        StepHistory tasks = this.pendingTasks;
        if (tasks == null) {
            tasks = new StepHistory();
            this.pendingTasks = tasks;
        }

        tasks.addLast(task);
    }

    public final void acquire(boolean heavy) {
        long count = this.refCount;
        count += (heavy ? 4294967296L : 1L);
        this.refCount = count;
        // Only a light acquire sets closing, so a release calls shutdown only after at least one
        // light acquire.
        if (!heavy) {
            this.closing = true;
        }
    }

    /**
     * Removes and runs the oldest task, and returns false when there is no queue or it is empty.
     */
    public final boolean runNext() {
        StepHistory tasks = this.pendingTasks;
        if (tasks == null) {
            return false;
        } else {
            boolean empty = tasks.isEmpty();
            Object next;
            if (empty) {
                next = null;
            } else {
                next = tasks.removeFirst();
            }

            DispatchTask task = (DispatchTask) next;

            if (task == null) {
                return false;
            } else {
                task.run();
                return true;
            }
        }
    }

}
