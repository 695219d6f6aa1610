/*
 * Wraps a list of GuardItem entries and answers two readiness questions about it: which item is
 * first not ready, and how many are ready. Equality, hash and string form all delegate to the
 * list, so two instances are equal exactly when their lists are.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class IncomingGuardReadiness {
    public final List items;

    public IncomingGuardReadiness(List items) {
        this.items = items;
    }

    /**
     * Walks the list in order and stops at the first item whose ready flag is false. Returns null
     * when the list is empty or every item is ready; a non-GuardItem entry throws
     * ClassCastException.
     */
    public final GuardItem findFirstNotReady() {
        Iterator iterator = this.items.iterator();

        Object item;
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
        } while (((GuardItem) item).ready);

        return (GuardItem) item;
    }

    /**
     * For ready flags true, false, true the result is 2. The count < 0 test can only trip after
     * the int wraps past its maximum.
     */
    public final int countReady() {
        List items = this.items;
        int count = 0;
        if (!items.isEmpty()) {
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                if (((GuardItem) iterator.next()).ready && ++count < 0) {
                    ArrayUtils.throwCountOverflow();
                }
            }
        }

        return count;
    }

    public boolean equals(Object other) {

        if (this == other) {
            return true;
        } else {
            if (other instanceof IncomingGuardReadiness) {
                IncomingGuardReadiness readiness = (IncomingGuardReadiness) other;
                if (this.items.equals(readiness.items)) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        return this.items.hashCode();
    }

    public String toString() {
        return "IncomingGuardReadiness(items=" + this.items + ")";
    }
}
