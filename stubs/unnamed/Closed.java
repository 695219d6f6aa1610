// Stand-in for kotlinx.coroutines.channels.ChannelResult.Closed: the result of an operation on a
// closed channel; cause is the close cause (null when closed normally).
package unnamed;

public final class Closed extends ChannelFailure {
    public final Throwable cause;

    public Closed(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Closed && java.util.Objects.equals(cause, ((Closed) other).cause);
    }

    @Override
    public int hashCode() {
        return cause == null ? 0 : cause.hashCode();
    }

    @Override
    public String toString() {
        return "Closed(" + cause + ")";
    }
}
