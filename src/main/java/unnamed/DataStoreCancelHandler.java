/*
 * Runs with the cancellation cause, which may be null. It notifies the listener, closes the
 * owner's cache channel with that cause and then drains what is still queued, failing each entry's
 * CompletableResult.
 */
package unnamed;

import kotlin.Unit;
import java.util.concurrent.CancellationException;

/**
 * Closes the update queue on cancellation and fails every pending update.
 */
public final class DataStoreCancelHandler extends ArityLambda implements Transformer {
    public final CancelListener job;
    public final BubbleOverlayController owner;

    public DataStoreCancelHandler(CancelListener cancelListener, BubbleOverlayController controller) {
        super(1);
        this.job = cancelListener;
        this.owner = controller;
    }

    @Override
    public final Object apply2(Object th) {
        Throwable th2 = (Throwable) th;
        this.job.onCancel(th2);
        MessageChannel channel = (MessageChannel) this.owner.cache;
        channel.closeWith(th2, false);
        Unit drained;
        Unit b;
        do {
            // The loop stops when tryReceive yields a ChannelFailure, which is turned into null.
            // drained is reset on each pass and set again only after an entry was handled.
            Object message = channel.tryReceive();
            drained = null;
            if (message instanceof ChannelFailure) {
                message = null;
            }
            b = Unit.INSTANCE;
            if (message != null) {
                CompletableResult ack = ((ScopeTarget) message).target;
                // A null cause becomes a fresh CancellationException, so every drained entry still
                // fails with a non-null cause.
                Throwable cause = th2 == null ? new CancellationException("DataStore scope was cancelled before updateData could complete") : th2;
                ack.makeCompleting(new HandledFailure(cause, false));
                drained = b;
            }
        } while (drained != null);
        return b;
    }
}
