// Stand-in for kotlin.jvm.internal.Ref.ObjectRef: a mutable reference shared with lambdas. The
// callers name the slot after what they keep in it (value, selected, error, job); a holder object
// is only ever used through one of the names.
package unnamed;

import java.io.Serializable;

public class ErrorHolder implements Serializable {
    public Object value;
    public Object selected;
    public Throwable error;
    public kotlinx.coroutines.Job job;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
