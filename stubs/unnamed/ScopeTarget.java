// Stand-in for androidx.datastore.core.Message: a request queued for a DataStore's writer, with
// target, the deferred that its caller awaits. DataStoreCancelHandler fails target for each
// request still queued when the store's scope ends.
package unnamed;

public abstract class ScopeTarget {
    public final CompletableResult target;
    // The state the caller saw when it queued the request.
    public final StoreState lastState;

    protected ScopeTarget(CompletableResult target, StoreState lastState) {
        this.target = target;
        this.lastState = lastState;
    }
}
