// Stand-in for kotlinx.coroutines.channels.ChannelResult.Failed: the failed result of tryReceive /
// trySend (no element / no room).
package unnamed;

public class ChannelFailure {
    @Override
    public String toString() {
        return "Failed";
    }
}
