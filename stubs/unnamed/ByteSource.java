// Stand-in for okio.Source: supplies bytes into a SegmentBuffer. The real okio.Source reads into
// okio.Buffer; the app's sources read into the SegmentBuffer copy, hence this interface.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface ByteSource extends Closeable {
    /** Moves at least 1 and up to byteCount bytes into sink, or returns -1 at the end. */
    long read(SegmentBuffer sink, long byteCount) throws IOException;

    @Override
    void close() throws IOException;
}
