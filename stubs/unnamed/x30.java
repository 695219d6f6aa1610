// Stand-in for kotlinx.coroutines.sync.MutexImpl (obfuscated name): c(continuation) = lock(null),
// e(owner) = unlock(owner).
package unnamed;

import kotlin.coroutines.Continuation;

public class x30 extends Job2 {
    public x30() {
        super(false);
    }

    public final Object c(Continuation continuation) {
        return lock(null, continuation);
    }

    public final void e(Object owner) {
        unlock(owner);
    }
}
