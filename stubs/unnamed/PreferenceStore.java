// Stand-in for androidx.datastore.preferences.core.PreferenceDataStore (with
// PreferenceDataStoreFactory and the preferencesDataStore(name) delegate): the preferences store
// the app's settings are kept in. source is the underlying DataStore (DataStoreImpl). Values stored are
// frozen PreferenceMaps.
//   edit(transform, continuation): transform gets a mutable copy (PreferenceMap) of the current
//     preferences; the copy (or a PreferenceSnapshot transform returns) becomes the new value.
//   updateData(transform, continuation): transform gets the current value and returns the new one,
//     which ReadyStateContinuation 0 freezes.
// Both return the stored value, or COROUTINE_SUSPENDED and resume continuation later.
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;

public final class PreferenceStore implements PreferenceSource {
    public static final String FILE_EXTENSION = "preferences_pb";
    private static final Map<String, PreferenceStore> BY_FILE = new HashMap<>();

    public final PreferenceSource source;

    public PreferenceStore(PreferenceSource source) {
        this.source = source;
    }

    @Override
    public Flow<Object> getData() {
        return source.getData();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object updateData(Function2<?, ?, ?> transform, Continuation<?> completion) {
        Function2<Object, Object, Object> block = (Function2<Object, Object, Object>) transform;
        return source.updateData(new ReadyStateContinuation(block, null, 0), completion);
    }

    public Object edit(Function2<?, ?, ?> transform, Continuation<?> completion) {
        return updateData(new StoreTask(null, transform, null, 5), completion);
    }

    /**
     * PreferenceDataStoreFactory.create: a store in the file produceFile gives (a java.io.File or a
     * ZipPath, absolute, ending in .preferences_pb). corruptionHandler may be null (a corrupt file
     * then fails reads); migrations are MigrationStep.Migration objects; the store lives as long
     * as scope.
     */
    public static PreferenceStore create(PreferenceErrorHandler corruptionHandler, List<?> migrations,
            CoroutineScope scope, final Function0<?> produceFile) {
        StoragePathHolder storage = StoragePathHolder.forFile(() -> {
            Object file = produceFile.invoke();
            String text = file.toString();
            if (!text.endsWith("." + FILE_EXTENSION)) {
                throw new IllegalStateException("File extension for file: " + text
                        + " does not match required extension for Preferences file: " + FILE_EXTENSION);
            }
            return file;
        });
        return new PreferenceStore(new DataStoreImpl(storage, migrations, corruptionHandler, scope));
    }

    /** preferencesDataStoreFile(context, name). */
    public static File fileFor(Context context, String name) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new File(new File(app.getFilesDir(), "datastore"), name + "." + FILE_EXTENSION);
    }

    /** The process-wide store named name (the preferencesDataStore(name) delegate), without migrations. */
    public static PreferenceStore forName(Context context, String name) {
        return forName(context, name, Collections.emptyList());
    }

    /**
     * The process-wide store named name. The first call makes it, with migrations, on
     * Dispatchers.IO + SupervisorJob, replacing a corrupt file with empty preferences; later calls
     * return the same store.
     */
    public static PreferenceStore forName(Context context, String name, List<?> migrations) {
        final File file = fileFor(context, name);
        synchronized (BY_FILE) {
            PreferenceStore store = BY_FILE.get(file.getAbsolutePath());
            if (store == null) {
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                        Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
                store = create(new PreferenceErrorHandler(2, null, 0), migrations, scope, () -> file);
                BY_FILE.put(file.getAbsolutePath(), store);
            }
            return store;
        }
    }
}
