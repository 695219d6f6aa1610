/*
 * Value holder for a captured crash: exception type, thread kind and the list of stack frames,
 * with field-by-field equals, hashCode and toString.
 */
package unnamed;

import java.util.List;

public final class LobsterCrashSnapshot {
    public final String exceptionType;
    public final String threadKind;
    public final List stackFrames;

    public LobsterCrashSnapshot(
            String exceptionType,
            String threadKind,
            List stackFrames) {
        this.exceptionType = exceptionType;
        this.threadKind = threadKind;
        this.stackFrames = stackFrames;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LobsterCrashSnapshot))
            return false;
        LobsterCrashSnapshot lobsterCrashSnapshot =
                (LobsterCrashSnapshot) obj;
        // Calls equals on this object's own fields, so all three must be non-null here; null
        // fields on the other snapshot simply compare unequal.
        return this.exceptionType.equals(
                        lobsterCrashSnapshot.exceptionType)
                && this.threadKind.equals(lobsterCrashSnapshot.threadKind)
                && this.stackFrames.equals(
                        lobsterCrashSnapshot.stackFrames);
    }

    public final int hashCode() {
        // DefaultScale.mix combines the thread kind with the exception type's hash times 31, and
        // the frame list's hash is added to that.
        return this.stackFrames.hashCode()
                + DefaultScale.mix(
                        this.threadKind, this.exceptionType.hashCode() * 31, 31);
    }

    public final String toString() {
        // DefaultScale.startDescription builds the prefix from the labels and values in order; the
        // frame list and the closing parenthesis are appended afterwards.
        StringBuilder sb =
                DefaultScale.startDescription("LobsterCrashSnapshot(exceptionType=", this.exceptionType, ", threadKind=", this.threadKind, ", stackFrames=");
        sb.append(this.stackFrames);
        sb.append(")");
        return sb.toString();
    }
}
