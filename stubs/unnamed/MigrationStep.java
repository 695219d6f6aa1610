// Stand-in for the runMigrations transform of androidx.datastore.core.DataMigrationInitializer:
// folds the data through each migration that wants to run, and records each such migration's
// cleanUp in cleanUps (as Runnables) to be run once the migrated data is stored.
// A migration is a MigrationStep.Migration (androidx's DataMigration, in blocking form since the
// store runs it off the main thread); fromSharedPreferences gives androidx's
// SharedPreferencesMigration and of(...) wraps plain functions (for example a mapper that copies
// legacy launcher settings into the preferences).
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MigrationStep extends SuspendLambdaBase implements Function2<Object, Object, Object> {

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
    public Object invoke(Object value, Object completion) {
        return ((MigrationStep) createFrame((Continuation<Object>) completion, value)).invokeSuspendRaw(Unit.INSTANCE);
    }

    @Override
    public Continuation<Object> createFrame(Continuation<Object> completion, Object value) {
        MigrationStep step = new MigrationStep(migrations, cleanUps, completion, kind);
        step.argument = value;
        return step;
    }

    @Override
    public Object invokeSuspendRaw(Object result) {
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
}
