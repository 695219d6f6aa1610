// Stand-in for the internal suspend lambdas of androidx.datastore.core.DataStoreImpl (and of
// PreferenceDataStore), one class chosen by kind:
//  0  data flow onStart (collector):   SessionRunContinuation 0, started
//                                      without its cast of the collector (a kotlinx one here)
//  1  update body (scope):             under the update mutex: read, transform, write if changed
//  2  readState (scope):               current state, reading the file and running migrations first
//                                      if needed; returns an StoreState
//  3  data flow transformWhile (collector, state): emits Data values, throws a ReadException,
//                                      ends at Final
//  5  edit body (prefs): runs transform on a mutable copy; the copy (or the PreferenceSnapshot the
//                                      transform returns) is the new value
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class StoreTask extends SuspendLambdaBase implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final DataStoreImpl store;
    public final Function2 transform;
    public final int kind;
    public int label;
    public Object first;
    public Object second;
    // Data read before the transform (kind 1).
    public Object spilled;

    public StoreTask(DataStoreImpl store, Continuation<Object> completion, int kind) {
        this(store, null, completion, kind);
    }

    public StoreTask(DataStoreImpl store, Function2<?, ?, ?> transform, Continuation<Object> completion, int kind) {
        super(kind == 3 ? 3 : 2, completion);
        this.store = store;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SuspendLambdaBase) createFrame((Continuation<Object>) p2, p1)).invokeSuspendRaw(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        StoreTask task = new StoreTask(store, transform, (Continuation<Object>) p3, kind);
        task.first = p1;
        task.second = p2;
        return task.invokeSuspendRaw(Unit.INSTANCE);
    }

    @Override
    public Continuation<Object> createFrame(Continuation<Object> completion, Object value) {
        if (kind == 0) {
            return new SessionRunContinuation(store, completion, 0);
        }
        StoreTask task = new StoreTask(store, transform, completion, kind);
        task.first = value;
        return task;
    }

    @Override
    public Object invokeSuspendRaw(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (kind) {
            case 1:
                return update(result, suspended);
            case 2:
                ResultKt.throwOnFailure(result);
                return store.readState();
            case 3:
                switch (label) {
                    case 0: {
                        ResultKt.throwOnFailure(result);
                        StoreState state = (StoreState) second;
                        if (state instanceof Final) {
                            return Boolean.FALSE;
                        }
                        if (state instanceof ReadException) {
                            throw PreferenceErrorHandler.sneakyThrow(((ReadException) state).readException);
                        }
                        if (state instanceof Data) {
                            FlowCollector<Object> collector = (FlowCollector<Object>) first;
                            label = 1;
                            if (collector.emit(((Data) state).value, this) == suspended) {
                                return suspended;
                            }
                        }
                        return Boolean.TRUE;
                    }
                    case 1:
                        ResultKt.throwOnFailure(result);
                        return Boolean.TRUE;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            case 5:
                switch (label) {
                    case 0: {
                        ResultKt.throwOnFailure(result);
                        Object copy = ((PreferenceSnapshot) first).toMutablePreferences();
                        first = copy;
                        label = 1;
                        Object transformed = transform.invoke(copy, this);
                        if (transformed == suspended) {
                            return suspended;
                        }
                        return transformed instanceof PreferenceSnapshot ? transformed : copy;
                    }
                    case 1:
                        ResultKt.throwOnFailure(result);
                        return result instanceof PreferenceSnapshot ? result : first;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    // Kind 1. label 0: take the mutex; 1: read and run the transform; 2: commit. The mutex is
    // released on every way out once it is held.
    private Object update(Object result, Object suspended) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                if (store.updateLock.lock(null, this) == suspended) {
                    return suspended;
                }
                result = Unit.INSTANCE;
            }
            // fall through
            case 1: {
                ResultKt.throwOnFailure(result);
                Object transformed;
                try {
                    Object current = store.dataOf(store.readState());
                    spilled = current;
                    label = 2;
                    transformed = transform.invoke(current, this);
                    if (transformed == suspended) {
                        return suspended;
                    }
                } catch (Throwable t) {
                    store.updateLock.unlock(null);
                    throw PreferenceErrorHandler.sneakyThrow(t);
                }
                result = transformed;
            }
            // fall through
            case 2:
                try {
                    ResultKt.throwOnFailure(result);
                    return store.commit(spilled, result);
                } finally {
                    store.updateLock.unlock(null);
                }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
