// Stand-in for kotlinx.coroutines.channels.ChannelResult: the boxed result of receiveCatching (the
// element, or a Closed when the channel is closed).
package unnamed;

public final class ReceiveResult {
    public final Object holder;

    public ReceiveResult(Object holder) {
        this.holder = holder;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReceiveResult && java.util.Objects.equals(holder, ((ReceiveResult) other).holder);
    }

    @Override
    public int hashCode() {
        return holder == null ? 0 : holder.hashCode();
    }

    @Override
    public String toString() {
        return holder instanceof Closed ? holder.toString() : "Value(" + holder + ")";
    }
}
