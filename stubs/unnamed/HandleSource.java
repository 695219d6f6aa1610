// Stand-in for okio.FileHandle's source (FileHandleSource): reads a LockedFileHandle from an
// offset and keeps the handle's open count, closing the file when the handle is closed and no
// stream is left open.
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class HandleSource implements ByteSource {
    public final LockedFileHandle fileHandle;
    public long position;
    public boolean closed;

    public HandleSource(LockedFileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public long read(SegmentBuffer sink, long byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (byteCount == 0L) {
            return 0L;
        }
        BufferSegment tail = sink.writableSegment(1);
        int toRead = (int) Math.min(byteCount, BufferSegment.SIZE - tail.limit);
        int read;
        RandomAccessFile file = fileHandle.file;
        synchronized (fileHandle) {
            file.seek(position);
            read = file.read(tail.data, tail.limit, toRead);
        }
        if (read <= 0) {
            // Nothing was read: drop an empty tail segment again.
            if (tail.pos == tail.limit) {
                BufferSegment after = tail.pop();
                if (sink.head == tail) {
                    sink.head = after;
                }
                SegmentRecycler.recycle(tail);
            }
            return -1L;
        }
        tail.limit += read;
        sink.size += read;
        position += read;
        return read;
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        release(fileHandle);
    }

    /** A stream of fileHandle closed: the file closes once the handle is closed and no stream is left open. */
    static void release(LockedFileHandle fileHandle) throws IOException {
        ReentrantLock lock = fileHandle.lock;
        lock.lock();
        try {
            fileHandle.openCount--;
            // The file stays open while the handle or another stream still uses it.
            if (fileHandle.openCount != 0 || !fileHandle.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        synchronized (fileHandle) {
            fileHandle.file.close();
        }
    }
}
