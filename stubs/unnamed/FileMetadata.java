// Stand-in for okio.FileMetadata, with the members the zip local-header reader copies and fills.
package unnamed;

/**
 * Unlike okio's FileMetadata, this one holds no size (byte count), so its toString never lists
 * one.
 */
public final class FileMetadata {
    public final boolean regularFile;
    public final boolean directory;
    public final ZipPath symlinkTarget;
    public final Long createdAtMillis;
    public final Long lastModifiedAtMillis;
    public final Long lastAccessedAtMillis;

    public FileMetadata(boolean regularFile, boolean directory, ZipPath symlinkTarget, Long createdAtMillis,
            Long lastModifiedAtMillis, Long lastAccessedAtMillis) {
        this.regularFile = regularFile;
        this.directory = directory;
        this.symlinkTarget = symlinkTarget;
        this.createdAtMillis = createdAtMillis;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
        this.lastAccessedAtMillis = lastAccessedAtMillis;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FileMetadata(");
        if (regularFile) {
            sb.append("isRegularFile");
        }
        if (directory) {
            sb.append(regularFile ? ", " : "").append("isDirectory");
        }
        if (createdAtMillis != null) {
            sb.append(", createdAt=").append(createdAtMillis);
        }
        if (lastModifiedAtMillis != null) {
            sb.append(", lastModifiedAt=").append(lastModifiedAtMillis);
        }
        if (lastAccessedAtMillis != null) {
            sb.append(", lastAccessedAt=").append(lastAccessedAtMillis);
        }
        return sb.append(')').toString();
    }
}
