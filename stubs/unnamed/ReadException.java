// Stand-in for androidx.datastore.core.ReadException: reading the store failed with b; the next
// read tries again.
package unnamed;

public final class ReadException extends StoreState {
    public final Throwable b;

    public ReadException(Throwable readException, int version) {
        super(version);
        this.b = readException;
    }

    @Override
    public String toString() {
        return "ReadException(" + b + ")";
    }
}
