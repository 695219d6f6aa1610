/*
 * Provides two shared Continuation instances whose behaviour depends on mode. ALREADY_COMPLETE
 * (mode 0) throws IllegalStateException from getContext and resumeWith, and returns the same
 * message from toString. DEFAULT (mode 1) reports EmptyCoroutineContext, ignores every resume
 * result and uses Object's toString.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContinuationSentinel implements Continuation {
    public static final ContinuationSentinel ALREADY_COMPLETE = new ContinuationSentinel(0);
    public static final ContinuationSentinel DEFAULT = new ContinuationSentinel(1);
    public final int mode;

    public ContinuationSentinel(int mode) {
        this.mode = mode;
    }

    private final void discard(Object obj) {
    }

    @Override
    public final CoroutineContext getContext() {
        // Any mode other than 0 takes the default branch here and in the other two methods.
        switch (mode) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object result) {
        switch (mode) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
