// Stand-in for okio.Sink: receives bytes from a SegmentBuffer. write declares no checked
// exception because BufferedChannelSink calls it from methods that declare none; implementations
// rethrow I/O failures unchanged.
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    /** Removes byteCount bytes from source and writes them. */
    void write(SegmentBuffer source, long byteCount);

    @Override
    void flush() throws IOException;

    @Override
    void close() throws IOException;
}
