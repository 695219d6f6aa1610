// Stand-in for kotlinx.coroutines.android.HandlerContext (kotlinx.coroutines.MainCoroutineDispatcher
// on Android): dispatches to the main Looper through a Handler (Robolectric's main looper in
// tests). immediate runs in place when already on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Posts blocks and delayed resumes to the Handler's Looper, and the immediate instance runs in
 * place when already on that Looper; unlike kotlinx's HandlerContext, this stub keeps no name and
 * leaves equals as identity, so two dispatchers on one Handler compare unequal.
 */
public class MainDispatcher extends kotlinx.coroutines.MainCoroutineDispatcher
        implements kotlinx.coroutines.Delay, ScheduledTaskHandler {
    public final Handler handler;
    public final boolean invokeImmediately;
    /** The same Looper, without a dispatch when already on it. */
    public final MainDispatcher immediate;

    public MainDispatcher(Handler handler) {
        this(handler, false, null);
    }

    private MainDispatcher(Handler handler, boolean invokeImmediately, MainDispatcher regular) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
        this.immediate = invokeImmediately ? this : new MainDispatcher(handler, true, this);
    }

    @Override
    public kotlinx.coroutines.MainCoroutineDispatcher getImmediate() {
        return immediate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        if (!handler.post(block)) {
            cancelOnRejection(context, block);
        }
    }

    private void cancelOnRejection(CoroutineContext context, Runnable block) {
        kotlinx.coroutines.JobKt.cancel(context, new CancellationException(
                "The task was rejected, the handler underlying the dispatcher '" + this + "' was closed"));
        kotlinx.coroutines.Dispatchers.getIO().dispatch(context, block);
    }

    @Override
    public Object delay(long time, Continuation<? super Unit> continuation) {
        return kotlinx.coroutines.Delay.DefaultImpls.delay(this, time, continuation);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, final kotlinx.coroutines.CancellableContinuation<? super Unit> continuation) {
        final MainDispatcher self = this;
        final Runnable block = new Runnable() {
            @Override
            public void run() {
                continuation.resumeUndispatched(self, Unit.INSTANCE);
            }
        };
        if (handler.postDelayed(block, Math.min(timeMillis, 4611686018427387903L))) {
            continuation.invokeOnCancellation(new kotlin.jvm.functions.Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable cause) {
                    handler.removeCallbacks(block);
                    return Unit.INSTANCE;
                }
            });
        } else {
            cancelOnRejection(continuation.getContext(), block);
        }
    }

    @Override
    public kotlinx.coroutines.DisposableHandle invokeOnTimeout(long timeMillis, final Runnable block, CoroutineContext context) {
        if (handler.postDelayed(block, Math.min(timeMillis, 4611686018427387903L))) {
            return new kotlinx.coroutines.DisposableHandle() {
                @Override
                public void dispose() {
                    handler.removeCallbacks(block);
                }
            };
        }
        cancelOnRejection(context, block);
        return kotlinx.coroutines.NonDisposableHandle.INSTANCE;
    }

    @Override
    public TaskHandle scheduleTask(long timeMillis, final TimeoutTask runnable, CoroutineContext context) {
        return DefaultDelayExecutor.taskHandle(invokeOnTimeout(timeMillis, runnable, context));
    }

    @Override
    public void resumeAt(long timeMillis, final CancellableContinuation cont) {
        final Runnable block = new Runnable() {
            @Override
            public void run() {
                cont.resumeWith(Unit.INSTANCE);
            }
        };
        if (!handler.postDelayed(block, Math.min(timeMillis, 4611686018427387903L))) {
            cancelOnRejection(cont.getContext(), block);
        }
    }

    @Override
    public String toString() {
        String str = toStringInternalImpl();
        if (str != null) {
            return str;
        }
        // HandlerContext falls back to its name or the handler's text, adding .immediate; this
        // stub always gives one of these two fixed strings.
        return invokeImmediately ? "Dispatchers.Main.immediate" : "Dispatchers.Main";
    }
}
