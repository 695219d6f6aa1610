// Stand-in for kotlinx.coroutines.sync.SemaphoreKt (internal): segment size and the marker of a
// cancelled (taken) cell.
package unnamed;

public final class SemaphoreConstants {
    public static final int SEGMENT_SIZE = 16;
    public static final Symbol TAKEN_MARKER = new Symbol("CANCELLED");
    public static final Symbol PERMIT = new Symbol("PERMIT");
    public static final Symbol TAKEN = new Symbol("TAKEN");
    public static final Symbol BROKEN = new Symbol("BROKEN");
}
