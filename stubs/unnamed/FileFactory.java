// Stand-in for okio.FileSystem (the JVM system file system) as androidx.datastore's okio storage
// uses it: opens files as LockedFileHandles and moves the scratch file into place.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileFactory {
    public static final FileFactory SYSTEM = new FileFactory();

    /** okio's openReadWrite: creates the file if needed; the handle can read and write. */
    public LockedFileHandle open(FileKey key) throws IOException {
        return new LockedFileHandle(true, new RandomAccessFile(key.toFile(), "rw"));
    }

    /** okio's openReadOnly: fails if the file does not exist. */
    public LockedFileHandle openReadOnly(FileKey key) throws IOException {
        return new LockedFileHandle(false, new RandomAccessFile(key.toFile(), "r"));
    }

    public boolean exists(FileKey key) {
        return key.toFile().exists();
    }

    public void createDirectories(FileKey key) throws IOException {
        File dir = key.toFile();
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("failed to create directory: " + dir);
        }
    }

    /** okio's atomicMove: replaces target with source in one step. */
    public void atomicMove(FileKey source, FileKey target) throws IOException {
        try {
            Files.move(source.toFile().toPath(), target.toFile().toPath(), StandardCopyOption.ATOMIC_MOVE,
                    StandardCopyOption.REPLACE_EXISTING);
        } catch (UnsupportedOperationException | java.nio.file.AtomicMoveNotSupportedException e) {
            Files.move(source.toFile().toPath(), target.toFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public void delete(FileKey key) {
        key.toFile().delete();
    }
}
