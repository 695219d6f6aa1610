// Stand-in for kotlinx.coroutines.channels.BufferOverflow: what a full buffer does on send.
package unnamed;

public enum StartOption {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    /** The real kotlinx value of the same name. */
    public kotlinx.coroutines.channels.BufferOverflow toBufferOverflow() {
        return kotlinx.coroutines.channels.BufferOverflow.valueOf(name());
    }
}
