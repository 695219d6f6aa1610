// Stand-in for the block androidx.lifecycle.LifecycleCoroutineScopeImpl.register() launches (kind 6
// of a merged suspend-lambda class): on the main dispatcher, the new lifecycle scope registers
// itself as an observer of its lifecycle, or cancels itself when the lifecycle is already gone.
package unnamed;

import kotlin.coroutines.Continuation;

public final class ObserverRegistration extends SuspendLambdaBase implements Combiner {

    /**
     * The lifecycle scope's side of the registration: add itself as an observer of its lifecycle
     * if that lifecycle is at least INITIALIZED, else cancel its own job.
     */
    public interface Target {
        void registerObserver();
    }

    public final int kind;
    public final Object scope;

    public ObserverRegistration(Object scope, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Continuation createFrame(Continuation completion, Object value) {
        return new ObserverRegistration(this.scope, completion, this.kind);
    }

    @Override
    public final Object invokeSuspendRaw(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ((Target) this.scope).registerObserver();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object combine(Object lhs, Object rhs) {
        return ((ObserverRegistration) createFrame((Continuation) rhs, lhs)).invokeSuspendRaw(kotlin.Unit.INSTANCE);
    }
}
