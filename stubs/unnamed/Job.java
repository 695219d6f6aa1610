// Stand-in for kotlinx.coroutines.Job: the app's own name for the real kotlinx Job interface;
// b(cause) is the obfuscated name of cancel(cause).
package unnamed;

import java.util.concurrent.CancellationException;

public interface Job extends Cancellable {
    default void b(CancellationException cause) {
        cancel(cause);
    }
}
