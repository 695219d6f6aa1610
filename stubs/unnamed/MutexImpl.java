// Stand-in for kotlinx.coroutines.sync.MutexImpl: a mutex backed by the real kotlinx Mutex.
// OWNER_UPDATER is the updater of the recorded owner (the owner given to a successful lock);
// release(owner) is unlock(owner).
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class MutexImpl implements kotlinx.coroutines.sync.Mutex {
    public static final AtomicReferenceFieldUpdater<MutexImpl, Object> OWNER_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(MutexImpl.class, Object.class, "owner");

    private final kotlinx.coroutines.sync.Mutex delegate;
    private volatile Object owner;

    public MutexImpl(boolean locked) {
        this.delegate = kotlinx.coroutines.sync.MutexKt.Mutex(locked);
    }

    public MutexImpl() {
        this(false);
    }

    @Override
    public boolean isLocked() {
        return delegate.isLocked();
    }

    @Override
    public boolean tryLock(Object owner) {
        if (delegate.tryLock(owner)) {
            OWNER_UPDATER.set(this, owner);
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object lock(Object owner, Continuation continuation) {
        Object result = delegate.lock(owner, continuation);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            OWNER_UPDATER.set(this, owner);
        }
        return result;
    }

    @Override
    public kotlinx.coroutines.selects.SelectClause2<Object, kotlinx.coroutines.sync.Mutex> getOnLock() {
        return delegate.getOnLock();
    }

    @Override
    public boolean holdsLock(Object owner) {
        return delegate.holdsLock(owner);
    }

    @Override
    public void unlock(Object owner) {
        Object recorded = OWNER_UPDATER.get(this);
        // The owner check runs only when an owner was recorded: a lock taken with a null owner, or
        // one that suspended (its owner is never recorded), unlocks for any owner, where kotlinx's
        // MutexImpl would throw.
        if (owner != null && recorded != null && recorded != owner) {
            throw new IllegalStateException("lock held by " + recorded + ", not by " + owner);
        }
        OWNER_UPDATER.set(this, null);
        delegate.unlock(null);
    }

    /** unlock(owner). */
    public final void release(Object owner) {
        unlock(owner);
    }

    @Override
    public String toString() {
        return "Mutex@" + Integer.toHexString(System.identityHashCode(this)) + "[isLocked=" + isLocked() + ",owner=" + owner + "]";
    }
}
