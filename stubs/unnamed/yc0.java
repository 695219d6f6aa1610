// Stand-in for kotlin.Result.Failure: the failed outcome of a runCatching block.
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class yc0 implements Serializable {
    public final Throwable exception;

    public yc0(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof yc0 && Intrinsics.areEqual(this.exception, ((yc0) other).exception);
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
