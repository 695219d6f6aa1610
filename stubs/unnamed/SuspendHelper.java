// Stand-in for androidx.datastore.core.okio.OkioReadScope / OkioWriteScope (the storage
// connection's read and write scopes over one file), as ScopedWriteAndClose, the Java read frame
// SuspendingCall and RetryCollectorContinuation (which names it SwitchHandler) use it:
//   fileFactory, fileKey          = the file system and the store file
//   closeState.closed             = set once the scope is closed; later use fails
//   serializePreferences(v, sink) = PreferencesSerializer.writeTo
//   suspendStep(scope, frame), handle(scope, frame) = readData: the preferences in the file, or
//                                   empty preferences when there is no file yet (reads do not
//                                   suspend)
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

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

    /** The serializer's writeTo, which flushes what it wrote. */
    public void serializePreferences(T value, BufferedChannelSink sink) throws IOException {
        PreferenceMap.serializePreferences(value, sink);
        sink.flush();
    }

    public static Object suspendStep(SuspendHelper<?> scope, SuspendingCall frame) {
        ResultUtils.throwOnFailure(frame.result);
        return handle(scope, frame);
    }

    /** readData (RetryCollectorContinuation 2 calls it under the name SwitchHandler). */
    public static Object handle(SuspendHelper<?> scope, Continuation frame) {
        if (scope.closeState.closed.get()) {
            throw new IllegalStateException("this read scope is closed");
        }
        if (!scope.fileFactory.exists(scope.fileKey)) {
            return new PreferenceMap(Collections.emptyMap(), true);
        }
        try (LockedFileHandle handle = scope.fileFactory.openReadOnly(scope.fileKey);
                BufferedByteSource source = new BufferedByteSource(handle.openSegment(0L))) {
            long size = handle.size();
            source.require(size);
            return PreferenceMap.decode(source.buffer.readByteArray(size));
        } catch (IOException e) {
            throw SuspendHelper.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
