// Stand-in for androidx.datastore.core.DataStoreImpl as the pieces of its suspend functions reach
// it (the Java continuation frames and the Kotlin bodies of readData/writeData): a preferences
// store in one file, with the version counter of its single-process coordinator and the
// in-memory cache of the last state. Nothing here suspends: file reads and writes are done on the
// calling thread, so a frame that re-enters finds the work already done.
//   limiter(), counter()             = the coordinator: state.ids is the version,
//                                      currentCount() = getVersion()
//   events                           = the in-memory cache (a state flow of DataStore states)
//   load(hasLock), fetchLatest()     = readDataFromFileOrDefault
//   migrate(data, updateCache)       = writeData (returns the new version)
//   dispatch(data, updateCache, frame) = writeData, entered from its frame
//   runSuspend(store, frame)         = readState: the cached Data, reading the file first if the
//                                      cache holds none
//   runCall(store, arg, frame)       = readDataOrHandleCorruption: the file's data as a Data state
//   resume(frame)                    = readDataAndUpdateCache: read, then cache the Data state
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class CallScheduler {

    /** The version counter of the coordinator. */
    public static final class VersionState {
        public final AtomicInteger ids = new AtomicInteger(0);
    }

    /** The single-process coordinator: only its version counter is used. */
    public static final class Coordinator {
        public final VersionState state = new VersionState();

        public int currentCount() {
            return this.state.ids.get();
        }
    }

    public final FileKey file;
    public final Coordinator coordinator = new Coordinator();
    public final MutableStateFlow<Object> events = StateFlowKt.MutableStateFlow((Object) UnInitialized.INSTANCE);

    public CallScheduler(FileKey file) {
        this.file = file;
    }

    public final Coordinator limiter() {
        return this.coordinator;
    }

    public final Coordinator counter() {
        return this.coordinator;
    }

    /** The preferences in the file; empty preferences when there is no file yet. */
    public final Object load(boolean hasWriteFileLock) {
        File f = this.file.toFile();
        if (!f.exists()) {
            return new PreferenceMap();
        }
        try {
            return PreferenceMap.decode(Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            throw CallScheduler.<RuntimeException>rethrow(e);
        }
    }

    public final Object fetchLatest() {
        return load(false);
    }

    /**
     * Writes data to a scratch file and moves it over the store file, then takes the next
     * version; with updateCache the cache gets the new Data state. Returns the new version.
     */
    public final int migrate(Object data, boolean updateCache) {
        File target = this.file.toFile();
        File scratch = new File(target.getPath() + ".tmp");
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(scratch)) {
                out.write(PreferenceMap.encode((PreferenceSnapshot) data));
                out.getFD().sync();
            }
            if (!scratch.renameTo(target)) {
                throw new IOException("could not move " + scratch + " over " + target);
            }
        } catch (IOException e) {
            scratch.delete();
            throw CallScheduler.<RuntimeException>rethrow(e);
        }
        int version = this.coordinator.state.ids.incrementAndGet();
        if (updateCache) {
            this.events.setValue(new Data(data, data != null ? data.hashCode() : 0, version));
        }
        return version;
    }

    /** writeData entered from its frame; a null data is a frame resuming after the write. */
    public final Object dispatch(Object data, boolean updateCache, Continuation frame) {
        if (data == null) {
            return this.coordinator.currentCount();
        }
        return migrate(data, updateCache);
    }

    public static Object runSuspend(CallScheduler store, Continuation frame) {
        Object cached = store.events.getValue();
        if (cached instanceof Data) {
            return cached;
        }
        return store.resume(frame);
    }

    public static Object runCall(CallScheduler store, Object argument, Continuation frame) {
        Object data = store.load(false);
        return new Data(data, data != null ? data.hashCode() : 0, store.coordinator.currentCount());
    }

    public final Object resume(Continuation frame) {
        Object state = runCall(this, null, frame);
        this.events.setValue(state);
        return state;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
