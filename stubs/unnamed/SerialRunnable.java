// Stand-in for the task runnable of androidx.appcompat.app.AppLocalesStorageHelper.SerialExecutor
// (kind 0 of a merged Runnable class): runs the submitted task, then starts the next queued one.
package unnamed;

public final class SerialRunnable implements Runnable {
    public final int kind;
    public final SerialExecutor executor;
    public final Runnable task;

    public SerialRunnable(int kind, SerialExecutor executor, Runnable task) {
        this.kind = kind;
        this.executor = executor;
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } finally {
            this.executor.scheduleNext();
        }
    }
}
