// Stand-in for androidx.datastore.core.Final: the store's scope is finished (b says why); no more
// reads or writes.
package unnamed;

public final class Final extends StoreState {
    public final Throwable b;

    public Final(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.b = finalException;
    }

    @Override
    public String toString() {
        return "Final(" + b + ")";
    }
}
