// Stand-in for DataStore's SimpleActor (a kotlinx-channel actor): scope runs the consumer, channel
// holds the messages, counter (a CounterBox) counts the pending ones, handler consumes one message.
// offer(message) queues a message and starts the consumer when it is the first pending one.
package unnamed;

public final class ChannelWorker {
    public final Object scope;
    public final Object handler;
    public final Object channel;
    public final Object counter;

    public ChannelWorker(Object scope, Object handler, Object channel, Object counter) {
        this.scope = scope;
        this.handler = handler;
        this.channel = channel;
        this.counter = counter;
    }

    public ChannelWorker(kotlinx.coroutines.CoroutineScope scope, Object handler) {
        this(scope, handler, new MessageChannel(), new CounterBox());
    }

    /** Queues message; the consumer block is launched when no other message was pending. */
    public void offer(Object message, Combiner consumer) {
        Object sent = ((Channel) channel).trySend(message);
        if (sent instanceof eb) {
            Throwable cause = ((eb) sent).a;
            throw cause != null ? sneaky(cause) : new yb("Channel was closed normally");
        }
        if (sent instanceof fb) {
            throw new IllegalStateException("Check failed.");
        }
        if (((CounterBox) counter).count.getAndIncrement() == 0) {
            Coroutines.launch((kotlinx.coroutines.CoroutineScope) scope, null, null, consumer, 3);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
