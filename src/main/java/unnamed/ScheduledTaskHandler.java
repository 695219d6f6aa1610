package unnamed;

/**
 * scheduleTask returns a handle for the scheduled runnable. resumeAt resumes a continuation
 * instead of running a task.
 */
public interface ScheduledTaskHandler {
    TaskHandle scheduleTask(long timeMillis, TimeoutTask runnable, Continuation2 context);

    void resumeAt(long timeMillis, CancellableContinuation cont);
}
