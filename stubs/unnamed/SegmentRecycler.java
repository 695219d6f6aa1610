// Stand-in for okio.SegmentPool (okio internal): a small pool of unused segments so buffers can
// reuse byte arrays instead of allocating new ones.
package unnamed;

public final class SegmentRecycler {
    // At most 64 KiB are kept.
    public static final long MAX_SIZE = 65536L;
    private static BufferSegment next;
    private static long byteCount;

    public static BufferSegment take() {
        synchronized (SegmentRecycler.class) {
            BufferSegment result = next;
            if (result != null) {
                next = result.next;
                result.next = null;
                byteCount -= BufferSegment.SIZE;
                return result;
            }
        }
        return new BufferSegment();
    }

    public static void recycle(BufferSegment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("segment is still linked");
        }
        // Shared segments cannot be recycled: another buffer may still read the array.
        if (segment.shared) {
            return;
        }
        synchronized (SegmentRecycler.class) {
            if (byteCount + BufferSegment.SIZE > MAX_SIZE) {
                return;
            }
            byteCount += BufferSegment.SIZE;
            segment.next = next;
            segment.pos = 0;
            segment.limit = 0;
            next = segment;
        }
    }
}
