// Stand-in for kotlinx.coroutines.CompletedContinuation: the state of a resumed cancellable
// continuation that AppUtils.getOrCreateCancellable looks for (one resumed with an idempotent
// token is not handed out again). CancellableContinuationImpl keeps its value itself, so it makes
// none of these.
package unnamed;

public final class CompletedContinuation {
    public final Object idempotentResume;

    public CompletedContinuation(Object idempotentResume) {
        this.idempotentResume = idempotentResume;
    }
}
