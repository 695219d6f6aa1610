// Stand-in for the runMigrations transform of androidx.datastore.core.DataMigrationInitializer:
// folds the data through each migration that wants to run, and records each such migration's
// cleanUp in cleanUps (as Runnables) to be run once the migrated data is stored.
// A migration is a MigrationStep.Migration (androidx's DataMigration, in blocking form since the
// store runs it off the main thread); fromSharedPreferences gives androidx's
// SharedPreferencesMigration and of(...) wraps plain functions (for example a mapper that copies
// legacy launcher settings into the preferences).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MigrationStep extends vj0 implements lq {

    /** androidx.datastore.core.DataMigration. */
    public interface Migration {
        boolean shouldMigrate(Object currentData) throws Exception;

        Object migrate(Object currentData) throws Exception;

        void cleanUp() throws Exception;
    }

    public final List<?> migrations;
    public final List cleanUps;
    public final int kind;
    public Object argument;

    public MigrationStep(List<?> migrations, List<?> cleanUps, Continuation<Object> completion, int kind) {
        super(2, completion);
        this.migrations = migrations;
        this.cleanUps = cleanUps;
        this.kind = kind;
    }

    /** Runs the migrations over data and returns the result. */
    public <T> T combine(T data) {
        Object current = data;
        try {
            for (Object item : migrations) {
                final Migration migration = (Migration) item;
                if (migration.shouldMigrate(current)) {
                    cleanUps.add(new CleanUp(migration));
                    current = migration.migrate(current);
                }
            }
        } catch (Exception e) {
            throw PreferenceErrorHandler.sneakyThrow(e);
        }
        return (T) current;
    }

    @Override
    public Object f(Object value, Object completion) {
        return ((MigrationStep) l((Continuation<Object>) completion, value)).n(Unit.INSTANCE);
    }

    @Override
    public Continuation<Object> l(Continuation<Object> completion, Object value) {
        MigrationStep step = new MigrationStep(migrations, cleanUps, completion, kind);
        step.argument = value;
        return step;
    }

    @Override
    public Object n(Object result) {
        ResultKt.throwOnFailure(result);
        return combine(argument);
    }

    /** A migration's cleanUp, run after the migrated data is stored. */
    public static final class CleanUp implements Runnable {
        public final Migration migration;

        public CleanUp(Migration migration) {
            this.migration = migration;
        }

        @Override
        public void run() {
            try {
                migration.cleanUp();
            } catch (Exception e) {
                throw PreferenceErrorHandler.sneakyThrow(e);
            }
        }
    }

    /**
     * A migration from plain functions: shouldMigrate(data) -> Boolean (null: always), apply(copy)
     * changes a mutable copy of the preferences (a PreferenceSnapshot it returns replaces the
     * copy), cleanUp() runs afterwards (may be null).
     */
    public static Migration of(final Function1 shouldMigrate, final Function1 apply, final Function0 cleanUp) {
        return new Migration() {
            @Override
            public boolean shouldMigrate(Object currentData) {
                return shouldMigrate == null || Boolean.TRUE.equals(shouldMigrate.invoke(currentData));
            }

            @Override
            public Object migrate(Object currentData) {
                PreferenceMap copy = ((PreferenceSnapshot) currentData).toMutablePreferences();
                Object result = apply.invoke(copy);
                return result instanceof PreferenceSnapshot ? result : copy;
            }

            @Override
            public void cleanUp() {
                if (cleanUp != null) {
                    cleanUp.invoke();
                }
            }
        };
    }

    /** androidx's SharedPreferencesMigration(context, name): moves every key of that file. */
    public static Migration fromSharedPreferences(Context context, String name) {
        return new SharedPreferencesSource(context, name, null);
    }

    /** Moves only keys; a null set means all keys. */
    public static Migration fromSharedPreferences(Context context, String name, Set<String> keys) {
        return new SharedPreferencesSource(context, name, keys);
    }

    /**
     * Copies the SharedPreferences entries that the store does not hold yet (values already in the
     * store win), then removes the moved keys from the SharedPreferences file, deleting the file
     * once it is empty.
     */
    static final class SharedPreferencesSource implements Migration {
        final Context context;
        final String name;
        final Set<String> keys;

        SharedPreferencesSource(Context context, String name, Set<String> keys) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.name = name;
            this.keys = keys;
        }

        SharedPreferences sharedPreferences() {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        private boolean wanted(String key) {
            return keys == null || keys.contains(key);
        }

        @Override
        public boolean shouldMigrate(Object currentData) {
            PreferenceSnapshot current = (PreferenceSnapshot) currentData;
            for (String key : sharedPreferences().getAll().keySet()) {
                if (wanted(key) && !current.contains(key)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public Object migrate(Object currentData) {
            PreferenceMap copy = ((PreferenceSnapshot) currentData).toMutablePreferences();
            for (Map.Entry<String, ?> entry : sharedPreferences().getAll().entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (!wanted(key) || copy.contains(key) || value == null) {
                    continue;
                }
                if (value instanceof Boolean || value instanceof Float || value instanceof Integer
                        || value instanceof Long || value instanceof String || value instanceof Set) {
                    copy.set(key, value);
                }
            }
            return copy;
        }

        @Override
        public void cleanUp() throws IOException {
            SharedPreferences preferences = sharedPreferences();
            SharedPreferences.Editor editor = preferences.edit();
            if (keys == null) {
                editor.clear();
            } else {
                for (String key : keys) {
                    editor.remove(key);
                }
            }
            if (!editor.commit()) {
                throw new IOException("Unable to delete migrated keys from SharedPreferences.");
            }
            if (preferences.getAll().isEmpty()) {
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    context.deleteSharedPreferences(name);
                } else {
                    File file = new File(new File(context.getApplicationInfo().dataDir, "shared_prefs"), name + ".xml");
                    File backup = new File(file.getPath() + ".bak");
                    file.delete();
                    backup.delete();
                }
            }
        }
    }
}
