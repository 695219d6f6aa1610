// Stand-in for okio.internal.ZipEntry (okio internal): one entry of a zip's central directory,
// with the children that AccessibilityHelper.buildEntryTree links under directories.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ZipEntryInfo {
    public final ZipPath canonicalPath;
    public final boolean isDirectory;
    public final String comment;
    public final long compressedSize;
    public final long size;
    public final int compressionMethod;
    public final Long lastModifiedAtMillis;
    public final long offset;
    public final List<ZipPath> children = new ArrayList<>();

    /** A directory implied by a deeper entry's path, with no data of its own. */
    public ZipEntryInfo(ZipPath canonicalPath) {
        this(canonicalPath, true, "", -1L, -1L, -1, null, -1L);
    }

    public ZipEntryInfo(ZipPath canonicalPath, boolean isDirectory, String comment, long compressedSize, long size,
            int compressionMethod, Long lastModifiedAtMillis, long offset) {
        this.canonicalPath = canonicalPath;
        this.isDirectory = isDirectory;
        this.comment = comment;
        this.compressedSize = compressedSize;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "ZipEntry(" + canonicalPath + (isDirectory ? ", directory" : ", size=" + size) + ")";
    }
}
