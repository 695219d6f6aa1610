// Stand-in for androidx.datastore.core.State: what a DataStore currently holds. a is the version,
// raised by each committed change. Subclasses: ig (Data), am0 (UnInitialized), ea0
// (ReadException), kn (Final). A state is also a LoadResult: SessionRunContinuation returns the
// state it loads as one.
package unnamed;

public abstract class xi0 extends LoadResult {
    public final int a;

    protected xi0(int version) {
        super(null);
        this.a = version;
    }
}
