/*
 * Wraps a ByteSource with a SegmentBuffer and refills that buffer from the source in chunks of up
 * to 8192 bytes when more bytes are needed. The typed reads call require first, then read straight
 * from the head segment when the value fits inside it, or use the buffer's own reads when the
 * value spans segments; a head segment used up exactly is popped and recycled. readInt, readLong
 * and readShort reverse the big-endian value into little-endian order. Reads, skip and exhausted
 * check closed first, apart from the ByteBuffer read.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public final class BufferedByteSource implements ByteSource, ReadableByteChannel {

    public final ByteSource source;
    /**
     * Bytes already pulled from source but not yet consumed; close discards them.
     */
    public final SegmentBuffer buffer;
    public boolean closed;

    public BufferedByteSource(ByteSource source) {
        source.getClass();
        this.source = source;
        this.buffer = new SegmentBuffer();
    }

    public final boolean exhausted() throws IOException {
        if (closed) {
            Assertions.throwIllegalState("closed");
            return false;
        }

        // true only when the buffer is empty and a refill returns -1; a refill that succeeds
        // leaves its bytes buffered for later reads.
        return buffer.exhausted() && source.read(buffer, 8192L) == -1;
    }

    // Reads four bytes and returns them in little-endian order.
    public final int readInt() throws IOException {
        require(4L);
        int value = buffer.readInt();
        // Bytes 01 02 03 04 read as 0x01020304 and come back as 0x04030201.
        return (value & 0xFF) << 24 | ((value & 0xFF000000) >>> 24 | (value & 0xFF0000) >>> 8 | (value & 0xFF00) << 8);
    }

    // Reads eight bytes and returns them in little-endian order.
    public final long readLong() throws IOException {
        require(8L);
        SegmentBuffer buf = buffer;
        if (buf.size < 8L) {
            throw new EOFException();
        }
        BufferSegment first = buf.head;
        first.getClass();
        int pos = first.pos;
        int limit = first.limit;
        long value;
        // The eight bytes span segments, so two big-endian ints are combined; masking with
        // 0xFFFFFFFFL stops the low int's sign extension from overwriting the high 32 bits.
        if (limit - pos < 8L) {
            value = (buf.readInt() & 0xFFFFFFFFL) << 32 | (buf.readInt() & 0xFFFFFFFFL);
        } else {
            byte[] bytes = first.data;
            value = ((bytes[pos] & 0xFFL) << 56)
                    | ((bytes[pos + 1] & 0xFFL) << 48)
                    | ((bytes[pos + 2] & 0xFFL) << 40)
                    | ((bytes[pos + 3] & 0xFFL) << 32)
                    | ((bytes[pos + 4] & 0xFFL) << 24)
                    | ((bytes[pos + 5] & 0xFFL) << 16)
                    | ((bytes[pos + 6] & 0xFFL) << 8)
                    | (bytes[pos + 7] & 0xFFL);
            // This path bypasses the buffer's read methods, so size and the head's pos must be
            // updated by hand or later reads would see the same bytes again.
            buf.size -= 8L;
            if (pos + 8 == limit) {
                buf.head = first.pop();
                SegmentRecycler.recycle(first);
            } else {
                first.pos = pos + 8;
            }
        }
        // 0x0102030405060708 comes back as 0x0807060504030201.
        return (value & 0xFFL) << 56 | ((value & 0xFF00000000000000L) >>> 56 | (value & 0xFF000000000000L) >>> 40
                | (value & 0xFF0000000000L) >>> 24 | (value & 0xFF00000000L) >>> 8 | (value & 0xFF000000L) << 8
                | (value & 0xFF0000L) << 24 | (value & 0xFF00L) << 40);
    }

    @Override
    public final void close() throws IOException {
        // A second close does nothing; the first closes the source and drops any buffered bytes.
        if (!closed) {
            closed = true;
            source.close();
            SegmentBuffer buf = buffer;
            buf.skip(buf.size);
        }
    }

    // Reads two bytes and returns them in little-endian order.
    public final short readShort() throws IOException {
        require(2L);
        SegmentBuffer buf = buffer;
        if (buf.size < 2L) {
            throw new EOFException();
        }
        BufferSegment first = buf.head;
        first.getClass();
        int pos = first.pos;
        int limit = first.limit;
        short value;
        // The two bytes lie in different segments, so they are read one at a time.
        if (limit - pos < 2) {
            int hi = (buf.readByte() & 0xFF) << 8;
            value = (short) (buf.readByte() & 0xFF | hi);
        } else {
            byte[] bytes = first.data;
            int hi = (bytes[pos] & 0xFF) << 8;
            int merged = bytes[pos + 1] & 0xFF | hi;
            buf.size -= 2L;
            if (pos + 2 == limit) {
                buf.head = first.pop();
                SegmentRecycler.recycle(first);
            } else {
                first.pos = pos + 2;
            }
            value = (short) merged;
        }
        // 0x1234 comes back as 0x3412; bytes FF 7F read as 0xFF7F and come back as 0x7FFF.
        return (short) ((value & 0xFF) << 8 | (value & 0xFF00) >>> 8);
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) throws IOException {
        sink.getClass();
        if (byteCount < 0L) {
            long cappedCount = byteCount;
            byteCount = 0L;
            Assertions.throwIllegalArgument("byteCount < 0: ", cappedCount);
        } else if (!closed) {
            SegmentBuffer buf = buffer;
            // Refills only when empty, so one call can return fewer bytes than asked for, and
            // returns -1 only when the buffer and the source are both exhausted.
            if (buf.size == 0L && source.read(buf, 8192L) == -1L) {
                return -1L;
            }
            return buf.read(sink, Math.min(byteCount, buf.size));
        } else {
            byteCount = 0L;
            Assertions.throwIllegalState("closed");
        }
        return byteCount;
    }

    public final String readString(long j) throws IOException {
        String decoded;
        this.require(j);
        Charset charset = Utf8Charsets.UTF_8;
        charset.getClass();
        // Rejects counts above Integer.MAX_VALUE because the in-place decode takes an int length;
        // a negative count has already failed in require.
        if (j < 0L || j > Integer.MAX_VALUE) {
            Assertions.throwIllegalArgument("byteCount: ", j);
            return null;
        }
        SegmentBuffer buf = this.buffer;
        if (buf.size < j) {
            throw new EOFException();
        }
        if (j == 0L) {
            decoded = "";
        } else {
            BufferSegment first = buf.head;
            first.getClass();
            int pos = first.pos;
            // Bytes that run past the head segment are copied out with readByteArray first, so a
            // UTF-8 character split across segments still decodes; otherwise the head's array is
            // decoded in place and pos and size are advanced here.
            if (pos + j > this.buffer.head.limit) {
                decoded = new String(this.buffer.readByteArray(j), charset);
            } else {
                decoded = new String(first.data, this.buffer.head.pos, (int) j, charset);
                BufferSegment headSegment = buf.head;
                headSegment.pos += (int) j;
                buf.size -= j;
                if (headSegment.pos == headSegment.limit) {
                    buf.head = headSegment.pop();
                    SegmentRecycler.recycle(headSegment);
                }
            }
        }
        return decoded;
    }

    public final void require(long byteCount) throws IOException {
        if (byteCount < 0L) {
            Assertions.throwIllegalArgument("byteCount < 0: ", byteCount);
            return;
        }
        if (closed) {
            Assertions.throwIllegalState("closed");
            return;
        }
        SegmentBuffer buf;
        // Keeps reading chunks until at least byteCount bytes are buffered; require(10) with 4
        // buffered reads at least once more, and EOFException follows if the source ends first.
        do {
            buf = this.buffer;
            if (buf.size >= byteCount) {
                return;
            }
        } while (this.source.read(buf, 8192L) != -1L);
        throw new EOFException();
    }

    public final void skip(long byteCount) throws IOException {
        if (closed) {
            Assertions.throwIllegalState("closed");
            return;
        }
        long remaining = byteCount;
        // A zero or negative count skips nothing; a source that ends before the count is reached
        // throws EOFException.
        while (remaining > 0) {
            SegmentBuffer buf = buffer;
            if (buf.size == 0L && source.read(buf, 8192L) == -1L) {
                throw new EOFException();
            }
            long toSkip = Math.min(remaining, buffer.size);
            buffer.skip(toSkip);
            remaining -= toSkip;
        }
    }

    @Override
    public final boolean isOpen() {
        return !closed;
    }

    @Override
    public final int read(ByteBuffer dst) throws IOException {
        dst.getClass();
        SegmentBuffer buf = buffer;
        // Refills only when the buffer is empty, as the SegmentBuffer read does.
        if (buf.size == 0L && source.read(buf, 8192L) == -1L) {
            return -1;
        }
        return buf.read(dst);
    }

    @Override
    public final String toString() {
        return "buffer(" + source + ")";
    }
    /**
     * These names return exactly what readInt, readShort and readString return.
     */
    public final int readIntLe() throws IOException { return readInt(); }
    public final short readShortLe() throws IOException { return readShort(); }
    public final String readUtf8(long byteCount) throws IOException { return readString(byteCount); }
}
