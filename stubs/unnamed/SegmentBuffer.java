// Stand-in for okio.Buffer: a byte queue held in a circular list of segments. The sources and
// sinks of the app reach into head and size directly, so this is a working copy of the
// part of okio's Buffer they use rather than the real class.
package unnamed;

import java.io.EOFException;
import java.nio.ByteBuffer;

public final class SegmentBuffer {
    public BufferSegment head;
    public long size;

    public SegmentBuffer() {
    }

    public final boolean exhausted() {
        return size == 0L;
    }

    /** Returns a tail segment with room for at least minimumCapacity bytes, appending one if needed. */
    public final BufferSegment writableSegment(int minimumCapacity) {
        if (minimumCapacity < 1 || minimumCapacity > BufferSegment.SIZE) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        if (head == null) {
            BufferSegment result = SegmentRecycler.take();
            head = result;
            result.prev = result;
            result.next = result;
            return result;
        }
        BufferSegment tail = head.prev;
        if (tail.limit + minimumCapacity > BufferSegment.SIZE || !tail.owner) {
            tail = tail.push(SegmentRecycler.take());
        }
        return tail;
    }

    // Drops the head segment once all its bytes are consumed.
    private void releaseHeadIfEmpty(BufferSegment segment) {
        if (segment.pos == segment.limit) {
            head = segment.pop();
            SegmentRecycler.recycle(segment);
        }
    }

    public final byte readByte() throws EOFException {
        if (size == 0L) {
            throw new EOFException();
        }
        BufferSegment segment = head;
        byte b = segment.data[segment.pos++];
        size -= 1L;
        releaseHeadIfEmpty(segment);
        return b;
    }

    /** Reads four bytes, big-endian. */
    public final int readInt() throws EOFException {
        if (size < 4L) {
            throw new EOFException();
        }
        BufferSegment segment = head;
        int pos = segment.pos;
        if (segment.limit - pos < 4) {
            return (readByte() & 0xff) << 24 | (readByte() & 0xff) << 16 | (readByte() & 0xff) << 8 | (readByte() & 0xff);
        }
        byte[] data = segment.data;
        int value = (data[pos] & 0xff) << 24 | (data[pos + 1] & 0xff) << 16 | (data[pos + 2] & 0xff) << 8 | (data[pos + 3] & 0xff);
        segment.pos = pos + 4;
        size -= 4L;
        releaseHeadIfEmpty(segment);
        return value;
    }

    public final byte[] readByteArray(long byteCount) throws EOFException {
        if (byteCount < 0L || byteCount > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        if (size < byteCount) {
            throw new EOFException();
        }
        byte[] result = new byte[(int) byteCount];
        int offset = 0;
        while (offset < result.length) {
            BufferSegment segment = head;
            int toCopy = Math.min(result.length - offset, segment.limit - segment.pos);
            System.arraycopy(segment.data, segment.pos, result, offset, toCopy);
            offset += toCopy;
            segment.pos += toCopy;
            size -= toCopy;
            releaseHeadIfEmpty(segment);
        }
        return result;
    }

    /** Discards byteCount bytes from the head of this buffer. */
    public final void skip(long byteCount) throws EOFException {
        long remaining = byteCount;
        while (remaining > 0L) {
            BufferSegment segment = head;
            if (segment == null) {
                throw new EOFException();
            }
            int toSkip = (int) Math.min(remaining, segment.limit - segment.pos);
            size -= toSkip;
            remaining -= toSkip;
            segment.pos += toSkip;
            releaseHeadIfEmpty(segment);
        }
    }

    /** Copies bytes from source into this buffer and returns how many were copied. */
    public final int write(ByteBuffer source) {
        int byteCount = source.remaining();
        int remaining = byteCount;
        while (remaining > 0) {
            BufferSegment tail = writableSegment(1);
            int toCopy = Math.min(remaining, BufferSegment.SIZE - tail.limit);
            source.get(tail.data, tail.limit, toCopy);
            remaining -= toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
        return byteCount;
    }

    /** Moves byteCount bytes from the head of source to the tail of this buffer. */
    public final void write(SegmentBuffer source, long byteCount) {
        if (source == this) {
            throw new IllegalArgumentException("source == this");
        }
        if (byteCount < 0L || byteCount > source.size) {
            throw new IllegalArgumentException("byteCount out of range: " + byteCount);
        }
        long remaining = byteCount;
        while (remaining > 0L) {
            BufferSegment sourceHead = source.head;
            // A partial head segment: append it to our tail if it fits, else split it.
            if (remaining < sourceHead.limit - sourceHead.pos) {
                BufferSegment tail = head != null ? head.prev : null;
                if (tail != null && tail.owner
                        && remaining + tail.limit - (tail.shared ? 0 : tail.pos) <= BufferSegment.SIZE) {
                    sourceHead.writeTo(tail, (int) remaining);
                    source.size -= remaining;
                    size += remaining;
                    return;
                }
                source.head = sourceHead.split((int) remaining);
                sourceHead = source.head;
            }
            // Move the whole head segment.
            long movedByteCount = sourceHead.limit - sourceHead.pos;
            source.head = sourceHead.pop();
            if (head == null) {
                head = sourceHead;
                sourceHead.prev = sourceHead;
                sourceHead.next = sourceHead;
            } else {
                BufferSegment tail = head.prev.push(sourceHead);
                tail.compact();
            }
            source.size -= movedByteCount;
            size += movedByteCount;
            remaining -= movedByteCount;
        }
    }

    /** Moves up to byteCount bytes into sink; -1 when this buffer is empty. */
    public final long read(SegmentBuffer sink, long byteCount) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (size == 0L) {
            return -1L;
        }
        long count = Math.min(byteCount, size);
        sink.write(this, count);
        return count;
    }

    /** Copies bytes into sink; -1 when this buffer is empty. */
    public final int read(ByteBuffer sink) {
        BufferSegment segment = head;
        if (segment == null) {
            return -1;
        }
        int toCopy = Math.min(sink.remaining(), segment.limit - segment.pos);
        sink.put(segment.data, segment.pos, toCopy);
        segment.pos += toCopy;
        size -= toCopy;
        releaseHeadIfEmpty(segment);
        return toCopy;
    }

    @Override
    public String toString() {
        return "[size=" + size + "]";
    }
}
