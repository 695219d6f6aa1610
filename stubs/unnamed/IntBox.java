// Stand-in for kotlin.jvm.internal.Ref.IntRef: a mutable int shared with lambdas.
package unnamed;

import java.io.Serializable;

public final class IntBox implements Serializable {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
