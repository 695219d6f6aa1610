// Stand-in for DataStore's SimpleActor (a kotlinx-channel actor): scope runs the consumer, channel
// holds the messages, counter (a CounterBox) counts the pending ones, handler consumes one message.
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
}
