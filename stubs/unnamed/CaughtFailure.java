// The failed outcome of a runCatching block, as kotlin.Result.Failure holds it; a Failure of its
// own class, so it never equals a plain Failure.
package unnamed;

public final class CaughtFailure extends Failure {
    public CaughtFailure(Throwable exception) {
        super(exception);
    }
}
