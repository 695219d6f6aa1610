// Stand-in for kotlinx.coroutines.channels.ChannelResult.Closed (obfuscated name): the result of an
// operation on a closed channel; a is the close cause (null when closed normally).
package unnamed;

public final class eb extends fb {
    public final Throwable a;

    public eb(Throwable cause) {
        this.a = cause;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof eb && java.util.Objects.equals(a, ((eb) other).a);
    }

    @Override
    public int hashCode() {
        return a == null ? 0 : a.hashCode();
    }

    @Override
    public String toString() {
        return "Closed(" + a + ")";
    }
}
