// Stand-in for the error handlers of androidx.datastore preferences, as suspend lambdas:
//  - kind 0 (arity 2): ReplaceFileCorruptionHandler { emptyPreferences() }: when the file cannot be
//    parsed, the store continues with empty preferences (and writes them back);
//  - kind 1 (arity 3): the usual data.catch { e -> if (e is IOException) emit(emptyPreferences())
//    else throw e }, for a collector that should see empty settings rather than a read failure.
package unnamed;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class PreferenceErrorHandler extends SuspendLambdaBase implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {

    /** androidx.datastore.core.CorruptionException: the stored bytes could not be read. */
    public static final class CorruptionException extends IOException {
        public CorruptionException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public final int kind;
    public int label;
    public Object first;
    public Object second;

    public PreferenceErrorHandler(int arity, Continuation<Object> completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    /** Kind 0: the replacement data for a corrupt file. */
    public Object handleCorruption(CorruptionException exception) {
        return new PreferenceMap(java.util.Collections.emptyMap(), true);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        PreferenceErrorHandler task = (PreferenceErrorHandler) createFrame((Continuation<Object>) p2, p1);
        return task.invokeSuspendRaw(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        PreferenceErrorHandler task = new PreferenceErrorHandler(3, (Continuation<Object>) p3, kind);
        task.first = p1;
        task.second = p2;
        return task.invokeSuspendRaw(Unit.INSTANCE);
    }

    @Override
    public Continuation<Object> createFrame(Continuation<Object> completion, Object value) {
        PreferenceErrorHandler task = new PreferenceErrorHandler(kind == 1 ? 3 : 2, completion, kind);
        task.first = value;
        return task;
    }

    @Override
    public Object invokeSuspendRaw(Object result) {
        if (kind == 0) {
            ResultKt.throwOnFailure(result);
            return handleCorruption((CorruptionException) first);
        }
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Throwable error = (Throwable) second;
                if (!(error instanceof IOException)) {
                    throw sneakyThrow(error);
                }
                FlowCollector<Object> collector = (FlowCollector<Object>) first;
                first = null;
                label = 1;
                Object emitted = collector.emit(new PreferenceMap(java.util.Collections.emptyMap(), true), this);
                if (emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return emitted;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
