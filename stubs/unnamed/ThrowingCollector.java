// Stand-in for kotlinx.coroutines.flow.internal.ThrowingCollector: a collector that rethrows error
// on any emission (used after the upstream failed).
package unnamed;

import kotlin.coroutines.Continuation;

public final class ThrowingCollector implements ObjectFlowCollector {
    public final Throwable error;

    public ThrowingCollector(Throwable error) {
        this.error = error;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        throw sneaky(error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
