// Stand-in for okio.Path.Companion's String.toPath(normalize) / Path.get(String, Boolean).
package unnamed;

public final class PathParser {
    public static ZipPath parse(String path, boolean normalize) {
        return ZipPath.parse(path, normalize);
    }

}
