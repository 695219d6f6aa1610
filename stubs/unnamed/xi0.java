// Stand-in for androidx.datastore.core.State: what a DataStore currently holds. a is the version,
// raised by each committed change. Subclasses: ig (Data), am0 (UnInitialized), ea0
// (ReadException), kn (Final).
package unnamed;

public abstract class xi0 {
    public final int a;

    protected xi0(int version) {
        this.a = version;
    }
}
