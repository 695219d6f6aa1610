// Stand-in for kotlin.jvm.internal.Ref.ObjectRef: a mutable reference shared with lambdas.
package unnamed;

import java.io.Serializable;

public final class ValueRef implements Serializable {
    public Object value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
