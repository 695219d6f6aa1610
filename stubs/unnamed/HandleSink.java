// Stand-in for okio.FileHandle's sink (FileHandleSink): writes at a position of a LockedFileHandle
// and keeps the handle's open count, closing the file when the handle is closed and no stream is
// left open.
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class HandleSink implements Sink {
    public final LockedFileHandle fileHandle;
    public long position;
    public boolean closed;

    public HandleSink(LockedFileHandle fileHandle) {
        this(fileHandle, 0L);
    }

    public HandleSink(LockedFileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public void write(SegmentBuffer source, long byteCount) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (byteCount < 0L || byteCount > source.size) {
            throw new IllegalArgumentException("byteCount out of range: " + byteCount);
        }
        try {
            long remaining = byteCount;
            RandomAccessFile file = fileHandle.file;
            while (remaining > 0L) {
                BufferSegment head = source.head;
                int toCopy = (int) Math.min(remaining, head.limit - head.pos);
                // File access is guarded by the handle's monitor, as in LockedFileHandle.
                synchronized (fileHandle) {
                    file.seek(position);
                    file.write(head.data, head.pos, toCopy);
                }
                head.pos += toCopy;
                position += toCopy;
                remaining -= toCopy;
                source.size -= toCopy;
                if (head.pos == head.limit) {
                    source.head = head.pop();
                    SegmentRecycler.recycle(head);
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void flush() throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        fileHandle.flush();
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        HandleSource.release(fileHandle);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
