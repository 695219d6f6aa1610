// Stand-in for kotlin.jvm.internal.Ref.IntRef: a mutable int shared with lambdas.
package unnamed;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
