// Stand-in for androidx.emoji2.text.flatbuffer.MetadataList: the root table of the emoji
// metadata (its vector of items is read by FontCodepointTable).
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataList extends FlatBufferTable {
    /** Places a list at the root of buffer (the root offset is the buffer's first int). */
    public static MetadataList getRootAsMetadataList(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        MetadataList list = new MetadataList();
        int pos = buffer.getInt(buffer.position()) + buffer.position();
        list.bb = buffer;
        list.bb_pos = pos;
        list.vtable_start = pos - buffer.getInt(pos);
        list.vtable_size = buffer.getShort(list.vtable_start);
        return list;
    }
}
