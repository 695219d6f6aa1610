// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: the superclass of the app's
// suspend frames (JobHolder and below). It IS a real ContinuationImpl, so kotlinx intercepts and
// dispatches these frames like Kotlin ones, and a frame can pass `this` to a Kotlin suspend
// function and be resumed through resumeWith -> invokeSuspend.
//
// The frames use their own names, which are bridged here:
//   create(completion, value)  = BaseContinuationImpl.create(value, completion)
//   invokeSuspend(result) / transform(result) = the body (a subclass overrides one)
//   invoke(p1, p2) / combine(p1, p2)  = the Function2 call of a lambda frame (override one)
//   cancel()                   = releaseIntercepted()
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class BaseContinuation extends ContinuationImpl implements SuspendBlockBase {

    /** The caller's continuation (BaseContinuationImpl keeps its own copy private). */
    public final Continuation completion;

    public BaseContinuation(Continuation completion) {
        super(completion);
        this.completion = completion;
    }

    public BaseContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
        this.completion = completion;
    }

    /** Builds a fresh frame for a new call; frames that can be started override it. */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("this suspend lambda makes no new instance of itself");
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return create((Continuation) completion, value);
    }

    @Override
    public Continuation<Unit> create(Continuation<?> completion) {
        return create((Continuation) completion, (Object) null);
    }

    /** The body of the state machine, run on every resume. */
    @Override
    public Object invokeSuspend(Object result) {
        return transform(result);
    }

    /** The body under the name of frames that only pass the result on (the cycle invokeSuspend
     *  -> transform -> invokeSuspend reaches whichever of the two a subclass overrides; it
     *  overrides exactly one). */
    public Object transform(Object result) {
        return invokeSuspend(result);
    }

    /** Function2 call of a lambda frame (receiver, completion). */
    public Object invoke(Object p1, Object p2) {
        return combine(p1, p2);
    }

    /** Same call under the Combiner name; calls invoke when a subclass overrides that one. */
    public Object combine(Object p1, Object p2) {
        return invoke(p1, p2);
    }

    /** Releases the intercepted continuation once the frame completes. */
    public void cancel() {
    }

    @Override
    protected void releaseIntercepted() {
        super.releaseIntercepted();
        cancel();
    }
}
