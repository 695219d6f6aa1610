// Stand-in for androidx.datastore.core.State: what a DataStore currently holds. version is raised
// by each committed change. Subclasses: Data, UnInitialized, ReadException, Final. A state is also
// a LoadResult: SessionRunContinuation returns the state it loads as one.
package unnamed;

public abstract class StoreState extends LoadResult {
    public final int version;

    protected StoreState(int version) {
        super(null);
        this.version = version;
    }
}
