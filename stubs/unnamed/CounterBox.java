// Stand-in for the message counter of kotlinx-style actors (DataStore SimpleActor.remainingMessages):
// count is the number of messages still to be handled.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterBox {
    public final AtomicInteger count;

    public CounterBox(int initial) {
        this.count = new AtomicInteger(initial);
    }
}
