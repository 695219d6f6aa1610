/*
 * Buffers bytes written through the channel API in a SegmentBuffer and forwards them to a Sink.
 * write copies into the buffer, then emitCompleteSegments passes on every buffered byte except the
 * unfilled part of an owned tail segment, so small writes are batched. flush and close push
 * everything that remains. close also closes the sink and marks this object closed. After that,
 * write, flush and emitCompleteSegments go to AsyncCoroutine.fail.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class BufferedChannelSink implements Closeable, Flushable, WritableByteChannel {
    /**
     * Set only by close; once true, isOpen returns false.
     */
    public boolean closed;
    public final Sink sink;
    public final SegmentBuffer buffer;

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    public BufferedChannelSink(Sink sink) {
        this.sink = sink;
        this.buffer = new SegmentBuffer();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        // A null buffer fails here with NullPointerException before anything is buffered.
        byteBuffer.getClass();
        if (!this.closed) {
            // Emission follows, so the returned count is what was copied into the buffer, not what
            // reached the sink.
            int written = this.buffer.write(byteBuffer);
            emitCompleteSegments();
            return written;
        }
        AsyncCoroutine.fail("closed");
        return 0;
    }

    public final void emitCompleteSegments() {
        if (!this.closed) {
            SegmentBuffer buffer = this.buffer;
            long emitByteCount = buffer.size;
            if (emitByteCount == 0L) {
                emitByteCount = 0L;
            } else {
                BufferSegment head = buffer.head;
                head.getClass();
                BufferSegment tail = head.prev;
                tail.getClass();
                int limit = tail.limit;
                // Bytes of a tail segment that can still be filled are held back.
                if (limit < 8192 && tail.owner) {
                    // Example: 10000 buffered bytes with an owned tail at pos 0 and limit 1808
                    // leave 10000 - 1808 = 8192 bytes to emit.
                    emitByteCount -= (long) (limit - tail.pos);
                }
            }
            if (emitByteCount > 0L) {
                this.sink.write(buffer, emitByteCount);
            }
            return;
        }
        AsyncCoroutine.fail("closed");
    }

    @Override
    public final void close() {
        try {
            Sink sink = this.sink;
            if (!this.closed) {
                Throwable thrown;
                try {
                    SegmentBuffer buffer = this.buffer;
                    long size = buffer.size;
                    if (size > 0L) {
                        sink.write(buffer, size);
                    }
                    thrown = null;
                } catch (Throwable th) {
                    thrown = th;
                }
                try {
                    sink.close();
                } catch (Throwable th2) {
                    // The first failure wins; an error from closing the sink is dropped if the
                    // final write already failed.
                    if (thrown == null) {
                        thrown = th2;
                    }
                }
                // closed is set even when the write or the sink close failed, so a second close
                // does nothing.
                this.closed = true;
                if (thrown != null) {
                    throw thrown;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void flush() throws IOException {
        if (!this.closed) {
            SegmentBuffer buffer = this.buffer;
            long size = buffer.size;
            Sink sink = this.sink;
            if (size > 0L) {
                sink.write(buffer, size);
            }
            // The sink is flushed even when nothing was buffered.
            sink.flush();
            return;
        }
        AsyncCoroutine.fail("closed");
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
