// Stand-in for kotlin.sequences.SequenceBuilderIterator: runs a sequence { } block as a coroutine
// on demand. It is the block's receiver (SequenceScope: yield/yieldAll suspend it) and its
// completion; nextStep is the suspended block to resume for the next element.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.SequenceScope;

public final class SequenceIterator extends SequenceScope<Object> implements Iterator<Object>, Continuation<Unit> {
    private static final int STATE_NOT_READY = 0;
    private static final int STATE_MANY_NOT_READY = 1;
    private static final int STATE_MANY_READY = 2;
    private static final int STATE_READY = 3;
    private static final int STATE_DONE = 4;
    private static final int STATE_FAILED = 5;

    private int state = STATE_NOT_READY;
    private Object nextValue;
    private Iterator<?> nextIterator;
    public Continuation nextStep;

    @Override
    public boolean hasNext() {
        while (true) {
            switch (this.state) {
                case STATE_NOT_READY:
                    break;
                case STATE_MANY_NOT_READY:
                    if (this.nextIterator.hasNext()) {
                        this.state = STATE_MANY_READY;
                        return true;
                    }
                    this.nextIterator = null;
                    break;
                case STATE_DONE:
                    return false;
                case STATE_READY:
                case STATE_MANY_READY:
                    return true;
                default:
                    throw exceptionalState();
            }
            this.state = STATE_FAILED;
            Continuation step = this.nextStep;
            this.nextStep = null;
            step.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public Object next() {
        switch (this.state) {
            case STATE_NOT_READY:
            case STATE_MANY_NOT_READY:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return next();
            case STATE_MANY_READY:
                this.state = STATE_MANY_NOT_READY;
                return this.nextIterator.next();
            case STATE_READY:
                this.state = STATE_NOT_READY;
                Object result = this.nextValue;
                this.nextValue = null;
                return result;
            default:
                throw exceptionalState();
        }
    }

    private RuntimeException exceptionalState() {
        if (this.state == STATE_DONE) {
            return new NoSuchElementException();
        }
        if (this.state == STATE_FAILED) {
            return new IllegalStateException("this iterator failed before");
        }
        return new IllegalStateException("iterator state " + this.state + " unknown");
    }

    @Override
    public Object yield(Object value, Continuation<? super Unit> continuation) {
        this.nextValue = value;
        this.state = STATE_READY;
        this.nextStep = continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public Object yieldAll(Iterator<?> iterator, Continuation<? super Unit> continuation) {
        if (!iterator.hasNext()) {
            return Unit.INSTANCE;
        }
        this.nextIterator = iterator;
        this.state = STATE_MANY_NOT_READY;
        this.nextStep = continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** The block completed: no more elements. */
    @Override
    public void resumeWith(Object result) {
        ResultKt.throwOnFailure(result);
        this.state = STATE_DONE;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
