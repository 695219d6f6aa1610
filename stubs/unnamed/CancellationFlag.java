// Stand-in for kotlin.jvm.internal.Ref.BooleanRef: a mutable boolean shared with lambdas. Each
// caller names the flag after its meaning (value, cancelled, fired, isSet, initialized); a flag
// object is only ever used through one of the names.
package unnamed;

import java.io.Serializable;

public final class CancellationFlag implements Serializable {
    /** The flag under the name each caller gives it (one caller, one name). */
    public boolean value;
    public boolean cancelled;
    public boolean fired;
    public boolean isSet;
    public boolean initialized;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
