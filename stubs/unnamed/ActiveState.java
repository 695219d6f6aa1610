// Stand-in for kotlinx.coroutines.Active (CancellableContinuationImpl state): the state of an
// active, not yet resumed continuation.
package unnamed;

public final class ActiveState {
    public static final ActiveState INSTANCE = new ActiveState();

    private ActiveState() {
    }

    @Override
    public String toString() {
        return "Active";
    }
}
