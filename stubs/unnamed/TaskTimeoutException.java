// Stand-in for kotlinx.coroutines.TimeoutCancellationException: thrown by TimeoutTask.
package unnamed;

public final class TaskTimeoutException extends TimeoutFailure {
    public TaskTimeoutException(String message, Object coroutine) {
        super(message, coroutine);
    }
}
