// Stand-in for the okio.Path that an androidx.datastore storage connection writes to.
package unnamed;

import java.io.File;

public final class FileKey {
    public final ZipPath path;

    public FileKey(ZipPath path) {
        this.path = path;
    }

    public File toFile() {
        return path.toFile();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FileKey && ((FileKey) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
