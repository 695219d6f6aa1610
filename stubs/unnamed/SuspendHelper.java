// Stand-in for androidx.datastore.core.okio.OkioReadScope / OkioWriteScope (the storage
// connection's read and write scopes over one file), as ScopedWriteAndClose and the Java read
// frame SuspendingCall use it:
//   fileFactory, fileKey          = the file system and the store file
//   closeState.closed             = set once the scope is closed; later use fails
//   serializePreferences(v, sink) = PreferencesSerializer.writeTo
//   suspendStep(scope, frame)     = readData: the preferences in the file, or empty preferences
//                                   when there is no file yet (reads do not suspend)
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

public class SuspendHelper<T> {

    /** Whether the scope is closed. */
    public static final class CloseState {
        public final AtomicBoolean closed = new AtomicBoolean(false);
    }

    public final FileFactory fileFactory;
    public final FileKey fileKey;
    public final CloseState closeState = new CloseState();

    public SuspendHelper(FileFactory fileFactory, FileKey fileKey) {
        this.fileFactory = fileFactory;
        this.fileKey = fileKey;
    }

    public void serializePreferences(T value, BufferedChannelSink sink) {
        PreferenceMap.serializePreferences(value, sink);
    }

    public static Object suspendStep(SuspendHelper<?> scope, SuspendingCall frame) {
        ResultUtils.throwOnFailure(frame.result);
        if (scope.closeState.closed.get()) {
            throw new IllegalStateException("This scope has already been closed.");
        }
        File file = scope.fileKey.toFile();
        if (!file.exists()) {
            return new PreferenceMap();
        }
        try {
            return PreferenceMap.decode(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            throw SuspendHelper.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
