// Stand-in for okio.internal's Path.rootLength() (okio internal): index just past the root of a
// path, or -1 when the path is relative.
package unnamed;

public final class PathUtils {
    public static int rootIndex(ZipPath path) {
        return path.rootLength();
    }
}
