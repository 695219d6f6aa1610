// Stand-in for kotlinx.coroutines.channels.ProducerCoroutine: the coroutine of produce {}; its
// block sends to channel, which is closed when the block completes (with the failure, if any).
// startBlock(start, receiver, block) is start with the block taken as a plain object.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ProducerCoroutine extends JobSupport {
    public final Object channel;

    public ProducerCoroutine(CoroutineContext parentContext, Object channel) {
        super(parentContext, true, true);
        this.channel = channel;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void startBlock(kotlinx.coroutines.CoroutineStart start, Object receiver, Object block) {
        start(start, receiver, (Function2) block);
    }

    /** Sends value to the channel (suspending while it is full). */
    @SuppressWarnings("unchecked")
    public final Object send(Object value, Continuation continuation) {
        return ((kotlinx.coroutines.channels.SendChannel<Object>) channel).send(value, continuation);
    }

    private boolean closeChannel(Throwable cause) {
        return ((kotlinx.coroutines.channels.SendChannel<?>) channel).close(cause);
    }

    @Override
    protected void onCompleted(Object value) {
        closeChannel(null);
    }

    @Override
    protected void onCancelled(Throwable cause, boolean handled) {
        boolean processed = closeChannel(cause);
        if (!processed && !handled) {
            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), cause);
        }
    }

    @Override
    public void cancelInternal(Throwable cause) {
        CancellationException exception = cause instanceof CancellationException ? (CancellationException) cause
                : new CancellationException(cause == null ? "Producer was cancelled" : cause.toString());
        if (channel instanceof kotlinx.coroutines.channels.ReceiveChannel) {
            ((kotlinx.coroutines.channels.ReceiveChannel<?>) channel).cancel(exception);
        }
        cancelCoroutine(exception);
    }
}
