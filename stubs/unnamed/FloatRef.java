// Stand-in for kotlin.jvm.internal.Ref.FloatRef: a mutable float shared with lambdas.
package unnamed;

import java.io.Serializable;

public final class FloatRef implements Serializable {
    public float value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
