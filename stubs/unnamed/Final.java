// Stand-in for androidx.datastore.core.Final: the store's scope is finished (finalException says why); no more
// reads or writes.
package unnamed;

public final class Final extends StoreState {
    public final Throwable finalException;

    public Final(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.finalException = finalException;
    }

    @Override
    public String toString() {
        return "Final(" + finalException + ")";
    }
}
