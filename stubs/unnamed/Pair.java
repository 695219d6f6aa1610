// Stand-in for kotlin.Pair: an immutable pair of values (first, second), as a data class.
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return this.first;
    }

    public Object getSecond() {
        return this.second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Same class only: a NamedValue never equals a plain Pair.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        Pair that = (Pair) other;
        return Intrinsics.areEqual(this.first, that.first) && Intrinsics.areEqual(this.second, that.second);
    }

    @Override
    public int hashCode() {
        return (this.first == null ? 0 : this.first.hashCode()) * 31 + (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
