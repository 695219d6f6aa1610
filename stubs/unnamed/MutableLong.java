// Stand-in for kotlin.jvm.internal.Ref.LongRef: a mutable long shared with lambdas.
package unnamed;

import java.io.Serializable;

public final class MutableLong implements Serializable {
    public long value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
