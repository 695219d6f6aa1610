// Stand-in for androidx.datastore.core.ReadException: reading the store failed with readException; the next
// read tries again.
package unnamed;

public final class ReadException extends StoreState {
    public final Throwable readException;

    public ReadException(Throwable readException, int version) {
        super(version);
        this.readException = readException;
    }

    @Override
    public String toString() {
        return "ReadException(" + readException + ")";
    }
}
