// Stand-in for kotlinx.coroutines.DispatchException: a dispatcher failed to dispatch; originalCause
// is the dispatcher's exception.
package unnamed;

public class DispatchException extends Exception {
    public final Throwable originalCause;

    public DispatchException(Throwable originalCause, kotlinx.coroutines.CoroutineDispatcher dispatcher, kotlin.coroutines.CoroutineContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, originalCause);
        this.originalCause = originalCause;
    }
}
