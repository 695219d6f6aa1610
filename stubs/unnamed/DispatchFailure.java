// Stand-in for kotlinx.coroutines.DispatchException (internal): thrown when a dispatcher fails to
// dispatch a task; originalCause is the dispatcher's own exception.
package unnamed;

public final class DispatchFailure extends RuntimeException {
    public final Throwable originalCause;

    public DispatchFailure(Throwable originalCause) {
        super(String.valueOf(originalCause), originalCause);
        this.originalCause = originalCause;
    }

    @Override
    public final Throwable getCause() {
        return this.originalCause;
    }
}
