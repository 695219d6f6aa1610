// Stand-in for kotlinx.coroutines.Job: a job handle under another name (the real kotlinx Job);
// cancel() without a cause is cancel(null).
package unnamed;

public interface Cancellable extends kotlinx.coroutines.Job {
    default void cancel() {
        cancel((java.util.concurrent.CancellationException) null);
    }
}
