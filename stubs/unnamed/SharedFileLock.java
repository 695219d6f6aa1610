// Stand-in for two androidx.datastore/okio pieces that the app names alike:
//  - acquire(path, normalize) is okio's Path.get(String, normalize) (String.toPath), which
//    OkioStorage uses to make its canonical path;
//  - an instance is the Synchronizer object that guards OkioStorage's set of active files
//    (StoragePathHolder.LOCK).
package unnamed;

public final class SharedFileLock {
    public SharedFileLock() {
    }

    public static OkioPath acquire(String path, boolean normalize) {
        return (OkioPath) PathParser.parse(path, normalize);
    }
}
