/*
 * Serializes tasks handed to a TaskExecutor. execute queues each Runnable wrapped in a
 * SerialRunnable and calls scheduleNext only when nothing is active. scheduleNext polls the head
 * of the queue, stores it in active and passes it to the executor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * 串行执行器：同一时间只把一个任务交给 TaskExecutor，其余任务排队，由 scheduleNext 依次取出。
 */
public final class SerialExecutor implements Executor {
    public final TaskExecutor executor;

    public Runnable active;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Object lock = new Object();

    public SerialExecutor(TaskExecutor executor) {
        this.executor = executor;
    }

    public final void scheduleNext() {
        synchronized (lock) {
            Runnable runnable = tasks.poll();
            active = runnable;
            // An empty queue leaves active null, so the next execute starts scheduling again.
            if (runnable != null) {
                executor.execute(runnable);
            }
        }
    }

    @Override
    public final void execute(Runnable r) {
        synchronized (lock) {
            tasks.add(new SerialRunnable(0, this, r));
            if (active == null) {
                scheduleNext();
            }
        }
    }

}
