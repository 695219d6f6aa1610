// Stand-in for androidx.emoji2.text.flatbuffer.Table: a position in a flatbuffer and the vtable
// lookup of a field's offset.
package unnamed;

import java.nio.ByteBuffer;

public class FlatBufferTable {
    /** Position of this table in the buffer. */
    public int bb_pos;
    /** Start of this table's vtable. */
    public int vtable_start;
    /** Size of this table's vtable in bytes. */
    public int vtable_size;
    /** The buffer read, a java.nio.ByteBuffer (null until the table is placed). */
    public Object bb;

    /**
     * Offset of the field at vtableOffset relative to bb_pos, or 0 when the vtable is too short to
     * hold it (the field is absent).
     */
    public final int __offset(int vtableOffset) {
        if (vtableOffset < this.vtable_size) {
            return ((ByteBuffer) this.bb).getShort(this.vtable_start + vtableOffset);
        }
        return 0;
    }
}
