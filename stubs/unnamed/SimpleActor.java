// Stand-in for androidx.datastore.core.SimpleActor as LauncherTask (kind 4) drives it:
// messageQueue is its message channel (a BufferedChannel), remainingMessages the counter of
// messages not yet handled (a SingleTask holding an AtomicInteger; the message that raises it from
// 0 starts the consumer), scope the scope the consumer runs in.
package unnamed;

public final class SimpleActor {
    public Object messageQueue;
    public Object remainingMessages;
    public Object scope;
}
