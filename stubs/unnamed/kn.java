// Stand-in for androidx.datastore.core.Final: the store's scope is finished (b says why); no more
// reads or writes.
package unnamed;

public final class kn extends xi0 {
    public final Throwable b;

    public kn(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.b = finalException;
    }

    @Override
    public String toString() {
        return "Final(" + b + ")";
    }
}
