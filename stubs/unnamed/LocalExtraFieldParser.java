// Stand-in for okio's zip64 extra-field lambda (okio.internal.ZipFiles), as
// AccessibilityHelper.readCentralDirectoryEntry hands it to readExtraFields: called once per
// extra-field record with (headerId, dataSize), it reads the zip64 record (0x0001), which holds, as
// 8-byte little-endian numbers, the size, compressed size and offset that the entry stored as
// 0xffffffff, in that order and only those. Other records are left to readExtraFields to skip.
// (The local header's timestamp record is the app's ExtendedTimestampExtraParser.)
package unnamed;

import java.io.IOException;

public final class LocalExtraFieldParser implements Combiner {
    private static final long STORED_IN_ZIP64 = 0xffffffffL;

    private final CancellationFlag seen;
    private final long neededBytes;
    private final MutableLong size;
    private final BufferedByteSource source;
    private final MutableLong compressedSize;
    private final MutableLong offset;

    /** seen is set once the record was read; neededBytes is what the saturated values take. */
    public LocalExtraFieldParser(CancellationFlag seen, long neededBytes, MutableLong size,
            BufferedByteSource source, MutableLong compressedSize, MutableLong offset) {
        this.seen = seen;
        this.neededBytes = neededBytes;
        this.size = size;
        this.source = source;
        this.compressedSize = compressedSize;
        this.offset = offset;
    }

    @Override
    public Object combine(Object headerId, Object dataSize) {
        try {
            if (((Number) headerId).intValue() == 0x1) {
                if (seen.value) {
                    throw new IOException("bad zip: more than one zip64 record in an entry");
                }
                seen.value = true;
                if (((Number) dataSize).longValue() < neededBytes) {
                    throw new IOException("bad zip: zip64 record holds fewer bytes than the entry needs");
                }
                size.value = size.value == STORED_IN_ZIP64 ? source.readLong() : size.value;
                compressedSize.value = compressedSize.value == STORED_IN_ZIP64 ? source.readLong() : compressedSize.value;
                offset.value = offset.value == STORED_IN_ZIP64 ? source.readLong() : offset.value;
            }
            return kotlin.Unit.INSTANCE;
        } catch (IOException failure) {
            // combine declares no IOException; readExtraFields' caller rethrows it as it is.
            throw LocalExtraFieldParser.<RuntimeException>unchecked(failure);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T unchecked(Throwable failure) throws T {
        throw (T) failure;
    }
}
