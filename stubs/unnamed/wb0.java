// Stand-in for kotlin.jvm.internal.Ref.ObjectRef: a mutable reference shared with lambdas.
package unnamed;

import java.io.Serializable;

public final class wb0 implements Serializable {
    public Object b;

    @Override
    public String toString() {
        return String.valueOf(this.b);
    }
}
