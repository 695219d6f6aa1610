// Stand-in for androidx.datastore.core.okio.OkioStorage's file bookkeeping: the path producer,
// the lazily made canonical path (StoragePathSupplier kind 0) and the process-wide set of files
// with an active DataStore, so two stores never share a file.
package unnamed;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StoragePathHolder {
    public static final SharedFileLock LOCK = new SharedFileLock();
    public static final Set<String> ACTIVE_PATHS = new LinkedHashSet<>();

    public final PathProducer pathProducer;
    // Gives the canonical path (made once).
    public final PathProducer cleanupPathProvider;
    private final Lazy<Object> canonicalPath;

    public StoragePathHolder(PathProducer pathProducer) {
        this.pathProducer = pathProducer;
        final StoragePathSupplier canonical = new StoragePathSupplier(this, 0);
        this.canonicalPath = LazyKt.lazy(canonical::initialize);
        this.cleanupPathProvider = canonicalPath::getValue;
    }

    /** A holder for a file given as java.io.File. */
    public static StoragePathHolder forFile(final kotlin.jvm.functions.Function0<?> produceFile) {
        return new StoragePathHolder(() -> {
            Object produced = produceFile.invoke();
            return produced instanceof ZipPath ? produced
                    : PathParser.parse(((File) produced).getAbsoluteFile().toString(), false);
        });
    }

    public OkioPath canonicalPath() {
        return (OkioPath) canonicalPath.getValue();
    }

    /** Registers the file as used by a store; fails if another active store uses it. */
    public void connect() {
        String path = canonicalPath().toString();
        synchronized (LOCK) {
            if (ACTIVE_PATHS.contains(path)) {
                throw new IllegalStateException("another store still has " + path
                        + " open: keep one store per file, or cancel the old one's scope first");
            }
            ACTIVE_PATHS.add(path);
        }
    }

    /** Releases the file (StoragePathSupplier kind 1). */
    public void disconnect() {
        new StoragePathSupplier(this, 1).initialize();
    }
}
