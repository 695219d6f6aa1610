/*
 * Wraps a Throwable as a serializable failure value whose equality and hash come from the wrapped
 * exception alone, so two wrappers of equal exceptions compare equal.
 */
package unnamed;

import java.io.Serializable;

public final class FailureResult implements Serializable {
    public final Throwable exception;

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ")";
    }

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FailureResult) && CornerTreatmentFactory.areEqual(this.exception, ((FailureResult) obj).exception);
    }
}
