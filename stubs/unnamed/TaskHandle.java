// Stand-in for kotlinx.coroutines.DisposableHandle / Job: handle of a scheduled task or a launched
// job; cancel and dispose both stop it.
package unnamed;

import java.util.concurrent.CancellationException;

public interface TaskHandle extends kotlinx.coroutines.DisposableHandle {
    void cancel(CancellationException cause);
}
