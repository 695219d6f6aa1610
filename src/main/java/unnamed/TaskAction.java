package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * kind decides what target holds. With 0 it is a RequestCallSite that gets cause as the error, with
 * 1 a MutexImpl to release, and with any other value a ScopeHandle.
 */
public final class TaskAction implements TriFunction {
    public final int kind;
    public final Object target;

    /**
     * Always builds kind 1 with the mutex as target. parent is not stored.
     */
    public TaskAction(MutexImpl mutex, Parent parent) {
        this.kind = 1;
        this.target = mutex;
    }

    @Override
    public final Object invoke(Object cause, Object resumedValue, Object resumeContext) {
        int kind = this.kind;
        Object done = VoidResult.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0: {
                RequestCallSite requestCallSite = (RequestCallSite) target;
                Throwable th = (Throwable) cause;
                CoroutineContext context = (CoroutineContext) resumeContext;
                requestCallSite.onError(th);
                return done;
            }
            case 1: {
                MutexImpl mutex = (MutexImpl) target;
                Throwable th2 = (Throwable) cause;
                Object value = (Object) resumedValue;
                CoroutineContext context2 = (CoroutineContext) resumeContext;
                // The owner is cleared before release(null), so the release runs with no owner
                // recorded.
                MutexImpl.OWNER_UPDATER.set(mutex, null);
                mutex.release(null);
                return done;
            }
            default: {
                ScopeHandle scopeHandle = (ScopeHandle) target;
                Throwable th3 = (Throwable) cause;
                Object value2 = (Object) resumedValue;
                CoroutineContext context3 = (CoroutineContext) resumeContext;
                scopeHandle.deHandle();
                return done;
            }
        }
    }

    public TaskAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
