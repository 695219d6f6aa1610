// Stand-in for kotlinx.coroutines.CompletableDeferredImpl (obfuscated name): N(parent) links the
// parent job, y(continuation) = await.
package unnamed;

import kotlin.coroutines.Continuation;

public class vc extends CompletableResult {
    public vc(boolean active) {
        super(active);
    }

    public final void N(kotlinx.coroutines.Job parent) {
        initParent(parent);
    }

    public final Object y(Continuation continuation) {
        return await(continuation);
    }
}
