// Stand-in for androidx.datastore.core.DataStoreImpl with the preferences serializer and okio
// storage: a store of PreferenceSnapshot values persisted to one file.
//  - data: the current value, then each committed change (a StateFlow of states underneath);
//    the first collection reads the file and runs the migrations (on readContext, off the
//    caller's thread); a read failure is thrown to the collector and retried by the next read.
//  - updateData: transforms run one at a time under a mutex; a changed result is written to a
//    scratch file, synced and moved over the store file before it is published.
//  - a file that cannot be parsed goes to the corruption handler if there is one.
//  - when the scope ends the state becomes Final (the data flow completes) and the file is free
//    for a new store.
// The fields readContext, inMemoryCache and writeActor are the ones LauncherTask's DataStore bodies
// read. writeActor stays null: updates here are serialized by updateLock instead of an actor.
// It is also the JobHolder through which the app's DataStore frames reach their store: the
// data flow starts with SessionRunContinuation 0 (prepare, through StoreTask 0) and ends with
// RetryCollectorContinuation 0 (finish) in a SafeFlowCollector; a read is SessionRunContinuation 2
// (connect = init, then load); the file is read by RetryCollectorContinuation 2 and written by
// ScopedWriteAndClose.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class DataStoreImpl extends JobHolder implements PreferenceSource {

    /** Where reads and writes run: the scope's dispatcher, else Dispatchers.IO. */
    public static final class ReadContext {
        public final CoroutineContext context;

        public ReadContext(CoroutineContext context) {
            this.context = context;
        }
    }

    /** androidx's DataStoreInMemoryCache: flow is the flow of states, currentState() the current one. */
    public static final class Cache {
        public final MutableStateFlow<StoreState> flow = StateFlowKt.MutableStateFlow((StoreState) UnInitialized.INSTANCE);

        public StoreState currentState() {
            return flow.getValue();
        }
    }

    public final ReadContext readContext;
    public final Cache inMemoryCache = new Cache();
    public SimpleActor writeActor;

    public final StoragePathHolder storage;
    public final FileFactory fileSystem = FileFactory.SYSTEM;
    public final List<?> migrations;
    public final PreferenceErrorHandler corruptionHandler;
    public final CoroutineScope scope;
    public final Mutex updateLock = MutexKt.Mutex(false);
    public final AtomicInteger collectors = new AtomicInteger();
    /** startupGate.signal: complete once the file has been read and migrated. */
    public final CompletableResult signal = new CompletableResult(true);
    /** config().updates: changes to the file that other processes announce; none here, where one
     *  process writes it. */
    public final Flow<Object> updates = FlowKt.emptyFlow();
    private final Object initLock = new Object();
    private boolean migrated;
    private final Flow<Object> data;

    public DataStoreImpl(StoragePathHolder storage, List<?> migrations, PreferenceErrorHandler corruptionHandler,
            CoroutineScope scope) {
        super(null, scope.getCoroutineContext());
        this.storage = storage;
        this.migrations = migrations != null ? migrations : Collections.emptyList();
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
        CoroutineContext scopeContext = scope.getCoroutineContext();
        this.readContext = new ReadContext(Dispatchers.getIO().plus(scopeContext.minusKey(Job.Key)));
        storage.connect();
        Flow<Object> values = FlowKt.transformWhile(inMemoryCache.flow, new StoreTask(this, null, 3));
        this.data = new SafeFlowCollector(new UpstreamFlow(FlowKt.onStart(values, new StoreTask(this, null, 0))),
                new RetryCollectorContinuation(this, null));
        Job job = scopeContext.get(Job.Key);
        if (job != null) {
            job.invokeOnCompletion(new ScopeEnd(this));
        }
    }

    /** The scope's end: state Final, file released. */
    static final class ScopeEnd implements Function1<Throwable, Unit> {
        final DataStoreImpl store;

        ScopeEnd(DataStoreImpl store) {
            this.store = store;
        }

        @Override
        public Unit invoke(Throwable cause) {
            Throwable reason = cause != null ? cause
                    : new CancellationException("the store's scope ended before this update ran");
            store.inMemoryCache.flow.setValue(new Final(reason));
            store.storage.disconnect();
            return Unit.INSTANCE;
        }
    }

    @Override
    public Flow<Object> getData() {
        return data;
    }

    /**
     * Marks the context of a running update (androidx's UpdatingDataContextElement), so an
     * updateData called from inside a transform of the same store fails instead of waiting for
     * the lock its caller holds.
     */
    public static final class Updating extends AbstractCoroutineContextElement {
        public static final CoroutineContext.Key<Updating> KEY = new CoroutineContext.Key<Updating>() {
        };
        public final Updating parent;
        public final DataStoreImpl store;

        public Updating(Updating parent, DataStoreImpl store) {
            super(KEY);
            this.parent = parent;
            this.store = store;
        }

        void checkNotNested(DataStoreImpl caller) {
            for (Updating element = this; element != null; element = element.parent) {
                if (element.store == caller) {
                    throw new IllegalStateException("an update of this store can't run inside another update of it: the inner one would not see\n"
                            + "what the outer one changes");
                }
            }
        }
    }

    @Override
    public Object updateData(Function2<?, ?, ?> transform, Continuation<?> completion) {
        StoreState state = inMemoryCache.currentState();
        if (state instanceof Final) {
            throw PreferenceErrorHandler.sneakyThrow(((Final) state).finalException);
        }
        Updating outer = completion.getContext().get(Updating.KEY);
        if (outer != null) {
            outer.checkNotNested(this);
        }
        CoroutineContext context = readContext.context.plus(new Updating(outer, this));
        return BuildersKt.withContext(context, new StoreTask(this, transform, null, 1), (Continuation) completion);
    }

    /** The data flow's start: counts the collector, then reads (SessionRunContinuation 2) on readContext.context. */
    Object prepare(Continuation frame) {
        collectors.incrementAndGet();
        return BuildersKt.withContext(readContext.context, new SessionRunContinuation(this, null, 2), frame);
    }

    /** The data flow's end: the collector is gone. */
    Object finish() {
        collectors.decrementAndGet();
        return Unit.INSTANCE;
    }

    /** The current state, reading the file (and migrating) first when nothing valid is held. */
    public StoreState readState() {
        new SessionRunContinuation(this, null, 2).invokeSuspendRaw(Unit.INSTANCE);
        return inMemoryCache.currentState();
    }

    /**
     * Reads the file and runs the migrations, once; a failure becomes the state (so collectors see
     * it and the next read tries again) and is thrown.
     */
    Object init() {
        synchronized (initLock) {
            if (!migrated) {
                try {
                    runMigrations(readDataOrHandleCorruption());
                } catch (Throwable t) {
                    setState(new ReadException(t, Math.max(inMemoryCache.currentState().version, 0)));
                    throw PreferenceErrorHandler.sneakyThrow(t);
                }
                migrated = true;
                signal.complete(Unit.INSTANCE);
            }
            return Unit.INSTANCE;
        }
    }

    /** Reads the file into the state (a failure becomes the state); returns the state now held. */
    StoreState load() {
        synchronized (initLock) {
            int version = Math.max(inMemoryCache.currentState().version, 0);
            try {
                Object value = readDataOrHandleCorruption();
                setState(new Data(value, value.hashCode(), version));
            } catch (Throwable t) {
                setState(new ReadException(t, version));
            }
            return inMemoryCache.currentState();
        }
    }

    // The scope may have ended meanwhile; Final is kept then.
    private void setState(StoreState state) {
        if (!(inMemoryCache.currentState() instanceof Final)) {
            inMemoryCache.flow.setValue(state);
        }
    }

    /** The value held in state, or its failure thrown. */
    public Object dataOf(StoreState state) {
        if (state instanceof Data) {
            ((Data) state).checkHashCode();
            return ((Data) state).value;
        }
        if (state instanceof ReadException) {
            throw PreferenceErrorHandler.sneakyThrow(((ReadException) state).readException);
        }
        if (state instanceof Final) {
            throw PreferenceErrorHandler.sneakyThrow(((Final) state).finalException);
        }
        throw new IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
    }

    /** Stores newData if it differs from current (under updateLock); returns the data now held. */
    public Object commit(Object current, Object newData) {
        // Values are held as PreferenceMaps, which the settings code reads back.
        if (newData instanceof PreferenceSnapshot && !(newData instanceof PreferenceMap)) {
            newData = ((PreferenceSnapshot) newData).toPreferences();
        }
        if (newData instanceof PreferenceSnapshot) {
            ((PreferenceSnapshot) newData).freeze();
        }
        StoreState state = inMemoryCache.currentState();
        if (newData == null || newData.equals(current)) {
            return current;
        }
        try {
            writeData(newData);
        } catch (IOException e) {
            throw PreferenceErrorHandler.sneakyThrow(e);
        }
        setState(new Data(newData, newData.hashCode(), state.version + 1));
        return newData;
    }

    // Migrations, as androidx's DataMigrationInitializer: run in order, written once if anything
    // changed, then each cleanUp; the first cleanUp failure is thrown after all have run.
    private Object runMigrations(Object value) throws Throwable {
        if (migrations.isEmpty()) {
            return value;
        }
        List<Object> cleanUps = new ArrayList<>();
        Object migratedValue = new MigrationStep(migrations, cleanUps, null, 0).combine(value);
        if (migratedValue instanceof PreferenceSnapshot) {
            ((PreferenceSnapshot) migratedValue).freeze();
        }
        if (!migratedValue.equals(value)) {
            writeData(migratedValue);
        }
        Throwable failure = null;
        for (Object cleanUp : cleanUps) {
            try {
                ((Runnable) cleanUp).run();
            } catch (Throwable t) {
                if (failure == null) {
                    failure = t;
                } else {
                    failure.addSuppressed(t);
                }
            }
        }
        if (failure != null) {
            throw failure;
        }
        return migratedValue;
    }

    private Object readDataOrHandleCorruption() throws IOException {
        try {
            return readData();
        } catch (PreferenceErrorHandler.CorruptionException e) {
            if (corruptionHandler == null) {
                throw e;
            }
            Object newData = corruptionHandler.handleCorruption(e);
            try {
                writeData(newData);
            } catch (Throwable writeFailure) {
                e.addSuppressed(writeFailure);
                throw e;
            }
            return newData;
        }
    }

    private FileKey fileKey() {
        return new FileKey(storage.canonicalPath());
    }

    /** The stored preferences; empty when there is no file yet (the read scope's readData). */
    public Object readData() throws IOException {
        return new RetryCollectorContinuation(3, null, 2).invoke(new SuspendHelper<Object>(fileSystem, fileKey()), false, null);
    }

    /** Writes value to a scratch file, syncs it and moves it over the store file. */
    public void writeData(Object value) throws IOException {
        FileKey target = fileKey();
        File targetFile = target.toFile();
        File parent = targetFile.getParentFile();
        if (parent != null) {
            fileSystem.createDirectories(new FileKey(PathParser.parse(parent.toString(), false)));
        }
        FileKey scratch = new FileKey(PathParser.parse(targetFile.toString() + ".tmp", false));
        try {
            // What a failed write left is not written over.
            fileSystem.delete(scratch);
            new ScopedWriteAndClose<Object>(fileSystem, scratch).writeAndClose(value, null);
            fileSystem.atomicMove(scratch, target);
        } catch (IOException | RuntimeException e) {
            fileSystem.delete(scratch);
            throw e;
        }
    }
}
