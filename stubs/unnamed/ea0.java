// Stand-in for androidx.datastore.core.ReadException: reading the store failed with b; the next
// read tries again.
package unnamed;

public final class ea0 extends xi0 {
    public final Throwable b;

    public ea0(Throwable readException, int version) {
        super(version);
        this.b = readException;
    }

    @Override
    public String toString() {
        return "ReadException(" + b + ")";
    }
}
