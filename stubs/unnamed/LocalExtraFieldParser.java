// Stand-in for the extra-field lambdas of okio.internal.ZipFiles (okio internal), called once per
// extra-field record with (headerId, dataSize):
//  - kind 0 (local header): reads the extended timestamp record (0x5455) into the three holders;
//  - kind 1 (central directory): reads the zip64 record (0x0001), replacing the sizes and offset
//    that were stored as 0xffffffff.
// Other header ids are ignored; AccessibilityHelper.readExtraFields skips what is left unread.
package unnamed;

import java.io.IOException;

public final class LocalExtraFieldParser implements Combiner {
    public static final long MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE = 0xffffffffL;

    public final int kind;
    public final BufferedByteSource source;
    // kind 0
    public final MutableRef lastModifiedAtMillis;
    public final MutableRef lastAccessedAtMillis;
    public final MutableRef createdAtMillis;
    // kind 1
    public final CancellationFlag hasZip64Extra;
    public final long requiredZip64ExtraSize;
    public final MutableLong size;
    public final MutableLong compressedSize;
    public final MutableLong offset;

    public LocalExtraFieldParser(BufferedByteSource source, MutableRef lastModifiedAtMillis,
            MutableRef lastAccessedAtMillis, MutableRef createdAtMillis) {
        this.kind = 0;
        this.source = source;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
        this.lastAccessedAtMillis = lastAccessedAtMillis;
        this.createdAtMillis = createdAtMillis;
        this.hasZip64Extra = null;
        this.requiredZip64ExtraSize = 0L;
        this.size = null;
        this.compressedSize = null;
        this.offset = null;
    }

    public LocalExtraFieldParser(CancellationFlag hasZip64Extra, long requiredZip64ExtraSize, MutableLong size,
            BufferedByteSource source, MutableLong compressedSize, MutableLong offset) {
        this.kind = 1;
        this.source = source;
        this.lastModifiedAtMillis = null;
        this.lastAccessedAtMillis = null;
        this.createdAtMillis = null;
        this.hasZip64Extra = hasZip64Extra;
        this.requiredZip64ExtraSize = requiredZip64ExtraSize;
        this.size = size;
        this.compressedSize = compressedSize;
        this.offset = offset;
    }

    @Override
    public Object combine(Object headerIdValue, Object dataSizeValue) {
        try {
            int headerId = ((Number) headerIdValue).intValue();
            long dataSize = ((Number) dataSizeValue).longValue();
            if (kind == 0) {
                readExtendedTimestamp(headerId, dataSize);
            } else {
                readZip64(headerId, dataSize);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void readExtendedTimestamp(int headerId, long dataSize) throws IOException {
        if (headerId != 0x5455) {
            return;
        }
        if (dataSize < 1L) {
            throw new IOException("bad zip: extended timestamp extra too short");
        }
        source.require(1L);
        int flags = source.buffer.readByte() & 0xff;
        boolean hasModified = (flags & 1) == 1;
        boolean hasAccessed = (flags & 2) == 2;
        boolean hasCreated = (flags & 4) == 4;
        long requiredSize = 1L;
        if (hasModified) {
            requiredSize += 4L;
        }
        if (hasAccessed) {
            requiredSize += 4L;
        }
        if (hasCreated) {
            requiredSize += 4L;
        }
        if (dataSize < requiredSize) {
            throw new IOException("bad zip: extended timestamp extra too short");
        }
        // Seconds since the epoch, little-endian.
        if (hasModified) {
            lastModifiedAtMillis.value = source.readInt() * 1000L;
        }
        if (hasAccessed) {
            lastAccessedAtMillis.value = source.readInt() * 1000L;
        }
        if (hasCreated) {
            createdAtMillis.value = source.readInt() * 1000L;
        }
    }

    private void readZip64(int headerId, long dataSize) throws IOException {
        if (headerId != 0x1) {
            return;
        }
        if (hasZip64Extra.value) {
            throw new IOException("bad zip: zip64 extra repeated");
        }
        hasZip64Extra.value = true;
        if (dataSize < requiredZip64ExtraSize) {
            throw new IOException("bad zip: zip64 extra too short");
        }
        // The record holds, in this order, only the values stored as 0xffffffff, as 8-byte
        // little-endian numbers.
        if (size.value == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE) {
            size.value = source.readLong();
        }
        if (compressedSize.value == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE) {
            compressedSize.value = source.readLong();
        }
        if (offset.value == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE) {
            offset.value = source.readLong();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
