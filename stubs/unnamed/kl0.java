// Stand-in for kotlin.jvm.internal.Ref.ObjectRef: a mutable reference shared with lambdas.
package unnamed;

import java.io.Serializable;

public final class kl0 implements Serializable {
    public Object a;

    @Override
    public String toString() {
        return String.valueOf(this.a);
    }
}
