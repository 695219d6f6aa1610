// Stand-in for androidx.datastore.core.UnInitialized: nothing has been read yet.
package unnamed;

public final class am0 extends xi0 {
    public static final am0 INSTANCE = new am0();

    private am0() {
        super(-1);
    }

    @Override
    public String toString() {
        return "UnInitialized";
    }
}
