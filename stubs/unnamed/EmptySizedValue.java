// Stand-in for androidx.datastore.core.Final: the terminal state of a DataStore, after which no
// value is read any more; its version (size) is Int.MAX_VALUE. The data flow takes values while
// the state is not this one (BackgroundTask kind 1).
package unnamed;

public final class EmptySizedValue extends SizedValue {
    public final Throwable finalException;

    public EmptySizedValue(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.finalException = finalException;
    }
}
