/*
 * Pairs a permission item with its readiness, where isReady may be null as well as true or false.
 * Equality, hashing and toString use both fields.
 */
package unnamed;

public final class IncomingGuardDiagnosticState {
    public final PermissionType item;
    public final Boolean isReady;

    public IncomingGuardDiagnosticState(PermissionType item, Boolean isReady) {
        super();
        this.item = item;
        this.isReady = isReady;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        outer: {
            if (this != other) {
                boolean matches;
                inner: {
                    if (other instanceof IncomingGuardDiagnosticState) {
                        IncomingGuardDiagnosticState state = (IncomingGuardDiagnosticState)other;
                        // item is compared by reference, and isReady through
                        // CornerTreatmentFactory.areEqual.
                        if (this.item == state.item && CornerTreatmentFactory.areEqual(this.isReady, state.isReady)) {
                            matches = true;
                            break inner;
                        }
                    }

                    matches = false;
                }

                result = matches;
                break outer;
            }

            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // item must be non-null. The hash is 31 times the item hash plus the readiness hash, and a
        // null isReady adds 0.
        int hash = this.item.hashCode() * 31;
        Boolean ready = this.isReady;
        int readyHash;
        if (ready == null) {
            readyHash = 0;
        } else {
            readyHash = ready.hashCode();
        }

        return hash + readyHash;
    }

    @Override
    public final String toString() {
        return "IncomingGuardDiagnosticState(item=" + this.item + ", isReady=" + this.isReady + ")";
    }
}
