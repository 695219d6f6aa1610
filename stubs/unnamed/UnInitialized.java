// Stand-in for androidx.datastore.core.UnInitialized: nothing has been read yet.
package unnamed;

public final class UnInitialized extends StoreState {
    public static final UnInitialized INSTANCE = new UnInitialized();

    private UnInitialized() {
        super(-1);
    }

    @Override
    public String toString() {
        return "UnInitialized";
    }
}
