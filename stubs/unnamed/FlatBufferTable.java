// Stand-in for androidx.emoji2.text.flatbuffer.Table: a position in a flatbuffer and the vtable
// lookup of a field's offset.
package unnamed;

import java.nio.ByteBuffer;

public class FlatBufferTable {
    /** Position of this table in the buffer (bb_pos). */
    public int b;
    /** Start of this table's vtable. */
    public int c;
    /** Size of this table's vtable in bytes. */
    public int d;
    /** The buffer read, a java.nio.ByteBuffer (null until the table is placed). */
    public Object e;

    /**
     * Offset of the field at vtableOffset relative to b, or 0 when the vtable is too short to hold
     * it (the field is absent).
     */
    public final int a(int vtableOffset) {
        if (vtableOffset < this.d) {
            return ((ByteBuffer) this.e).getShort(this.c + vtableOffset);
        }
        return 0;
    }
}
