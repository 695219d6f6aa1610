// Stand-in for kotlinx.coroutines.channels.WaiterEB: a suspended sender's waiter being moved into
// the buffer (buffer expansion).
package unnamed;

public final class InterruptedWaiter {
    public final ChannelWaiter waiter;

    public InterruptedWaiter(ChannelWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + waiter + ")";
    }
}
