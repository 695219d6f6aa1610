// Stand-in for kotlinx.coroutines.LazyStandaloneCoroutine: keeps the block and runs it (dispatched,
// cancellable) only when the job is started or joined.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class LazyStart extends StandaloneJob {
    private final Object block;

    public LazyStart(CoroutineContext parentContext, Object block) {
        super(parentContext, false);
        this.block = block;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void onStart() {
        kotlinx.coroutines.CoroutineStart.DEFAULT.invoke((Function2) block, this, this);
    }
}
