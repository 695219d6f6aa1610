// Stand-in for kotlinx.coroutines.flow.internal.ThrowingCollector (obfuscated name): a collector
// that rethrows b on any emission (used after the upstream failed).
package unnamed;

import kotlin.coroutines.Continuation;

public final class mk0 implements rn {
    public final Throwable b;

    public mk0(Throwable b) {
        this.b = b;
    }

    @Override
    public Object i(Object value, Continuation continuation) {
        throw sneaky(b);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
