// Stand-in for a position record of androidx.recyclerview (AdapterHelper.UpdateOp /
// LazySpanLookup's full-span item): a position that ViewFlagStore shifts as items are inserted and
// removed.
package unnamed;

public final class PositionRecord {
    public int position;
}
