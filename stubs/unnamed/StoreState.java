// Stand-in for androidx.datastore.core.State: what a DataStore currently holds. a is the version,
// raised by each committed change. Subclasses: Data (Data), UnInitialized (UnInitialized), ReadException
// (ReadException), Final (Final). A state is also a LoadResult: SessionRunContinuation returns the
// state it loads as one.
package unnamed;

public abstract class StoreState extends LoadResult {
    public final int a;

    protected StoreState(int version) {
        super(null);
        this.a = version;
    }
}
