// Stand-in for kotlinx.coroutines.channels.ClosedSendChannelException (obfuscated name).
package unnamed;

public final class yb extends IllegalStateException {
    public yb(String message) {
        super(message);
    }
}
