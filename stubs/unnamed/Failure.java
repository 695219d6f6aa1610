// Stand-in for kotlin.Result.Failure: the failed outcome of a runCatching block.
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        // Same class only: a CaughtFailure never equals a Failure.
        return other != null && other.getClass() == getClass() && Intrinsics.areEqual(this.exception, ((Failure) other).exception);
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
