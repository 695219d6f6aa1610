// Stand-in for kotlinx.coroutines.TimeoutCancellationException: cancellation of a timed-out
// coroutine; coroutine is the timeout coroutine that threw it.
package unnamed;

import java.util.concurrent.CancellationException;

public class TimeoutFailure extends CancellationException {
    public final transient Object coroutine;

    public TimeoutFailure(String message, Object coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
