/*
 * Reads one entry of a FlatBuffers table held in MetadataRepo.metadataList. getTableBuffer follows
 * the vector in vtable slot 6 to entry index and points a per-thread cursor at that entry's table.
 * getCodepoint reads ints from the entry's slot 16 vector. toString prints the slot 4 int in hex
 * and then every codepoint. Because the cursor is shared per thread, each getTableBuffer call on a
 * thread repositions the cursor an earlier call returned, even from another instance.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FontCodepointTable {
    /**
     * One MetadataItem cursor per thread, created on first use and reused by every instance on
     * that thread.
     */
    public static final ThreadLocal sharedCursor = new ThreadLocal<>();
    public final int index;
    public final MetadataRepo table;
    public volatile int cachedHash = 0;

    public FontCodepointTable(MetadataRepo table, int index) {
        this.table = table;
        this.index = index;
    }

    /**
     * Reads the int at elementIndex in the vector in field slot 16, or returns 0 when that field is absent.
     * elementIndex must be below the vector length read in toString.
     */
    public final int getCodepoint(int elementIndex) {
        FlatBufferTable tableBuffer = getTableBuffer();
        int iOffset = tableBuffer.__offset(16);
        if (iOffset != 0) {
            ByteBuffer buffer = (ByteBuffer) tableBuffer.bb;
            int vectorPos = iOffset + tableBuffer.bb_pos;
            // Element data starts 4 bytes after the length word. Example: vectorPos 100, stored
            // offset 20, elementIndex 2 gives 100 + 20 + 4 + 8 = 132.
            return buffer.getInt(elementIndex * 4 + (buffer.getInt(vectorPos) + vectorPos + 4));
        }
        return 0;
    }

    public final MetadataItem getTableBuffer() {
        ThreadLocal threadLocal = sharedCursor;
        MetadataItem tableCursor = (MetadataItem) threadLocal.get();
        if (tableCursor == null) {
            tableCursor = new MetadataItem();
            threadLocal.set(tableCursor);
        }
        FlatBufferTable tableReader = this.table.metadataList;
        // A zero offset means slot 6 is absent, and the cursor is returned as it stands, still
        // pointing wherever it was last set.
        int iOffset = tableReader.__offset(6);
        if (iOffset != 0) {
            int fieldPos = iOffset + tableReader.bb_pos;
            // Vector data start: the int at fieldPos is an offset relative to fieldPos, and 4 more
            // bytes skip the length word.
            int iVector = ((ByteBuffer) tableReader.bb).getInt(fieldPos) + fieldPos + 4;
            int entryPos = this.index * 4 + iVector;
            // Each vector element is a 4-byte offset relative to its own position, so adding it
            // gives the start of the entry's table.
            int iIndirect = ((ByteBuffer) tableReader.bb).getInt(entryPos) + entryPos;
            ByteBuffer byteBuffer = (ByteBuffer) tableReader.bb;
            tableCursor.bb = byteBuffer;
            if (byteBuffer != null) {
                tableCursor.bb_pos = iIndirect;
                // vtable_start is the entry position minus the signed int stored there; vtable_size
                // is the short read at vtable_start.
                int vtableStart = tableCursor.vtable_start = iIndirect - byteBuffer.getInt(iIndirect);
                tableCursor.vtable_size = ((ByteBuffer) tableCursor.bb).getShort(vtableStart);
                return tableCursor;
            }
            // With no backing buffer, the cursor's positions are zeroed.
            tableCursor.bb_pos = 0;
            tableCursor.vtable_start = 0;
            tableCursor.vtable_size = 0;
        }
        return tableCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        FlatBufferTable tableBuffer = getTableBuffer();
        int iOffset = tableBuffer.__offset(4);
        // Prints the slot 4 int in hex, or 0 when that slot is absent.
        sb.append(Integer.toHexString(iOffset != 0 ? ((ByteBuffer) tableBuffer.bb).getInt(iOffset + tableBuffer.bb_pos) : 0));
        sb.append(", codepoints:");
        FlatBufferTable tableBuffer2 = getTableBuffer();
        int iOffset2 = tableBuffer2.__offset(16);
        int iVector_length;
        if (iOffset2 != 0) {
            int fieldPos = iOffset2 + tableBuffer2.bb_pos;
            // The length word sits at vectorPos itself, so there is no 4-byte skip here, unlike
            // the element reads in getCodepoint.
            int vectorPos = ((ByteBuffer) tableBuffer2.bb).getInt(fieldPos) + fieldPos;
            iVector_length = ((ByteBuffer) tableBuffer2.bb).getInt(vectorPos);
        } else {
            iVector_length = 0;
        }
        // Nothing is printed after "codepoints:" when slot 16 is absent or its vector is empty.
        for (int i = 0; i < iVector_length; i++) {
            sb.append(Integer.toHexString(getCodepoint(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
