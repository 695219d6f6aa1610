// Stand-in for kotlin.Result.Failure: the failed outcome of a runCatching block.
package unnamed;

public final class yc0 extends Failure {
    public yc0(Throwable exception) {
        super(exception);
    }
}
