package unnamed;

import android.app.ApplicationExitInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import java.io.File;
import java.text.Collator;
import java.util.Comparator;

/**
 * A merged comparator (and, for one kind, a mapping function) whose kind says what it orders.
 *
 *   5:  installed apps (RawApp) by label, in the collation order of the device's language, so
 *       Chinese labels sort by reading rather than by code point.
 *   9:  cache files, oldest first (last-modified time), the order AppIconCache deletes them in.
 *   10: solver variables by id (androidx.constraintlayout.core.PriorityGoalRow's goal sort).
 *   11, 14: teaching entries (ContactEntry) by their action kind, in the kinds' declared order.
 *   12, 15: action kinds, in their declared order.
 *   13: saved contacts (CallRequest) by call type, phone first: the first key of the contact
 *       list's KeyedComparator chain (ContactDao.all).
 *   16: accessibility windows, the active one first (KeyedComparator 3 and 4 then put the focused
 *       one and the top layer first).
 *   8:  not a comparator but a mapping: a process exit (ApplicationExitInfo) becomes a diagnostics
 *       event when the process died of a native crash, and null otherwise.
 * Any other kind compares its values in natural order.
 */
public final class AppComparator implements Comparator<Object>, Transformer {
    public final int kind;

    public AppComparator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 5:
                return Collator.getInstance().compare(((RawApp) a).appName, ((RawApp) b).appName);
            case 9:
                return Long.compare(((File) a).lastModified(), ((File) b).lastModified());
            case 10:
                return ((SolverVariable) a).c - ((SolverVariable) b).c;
            case 13:
                return ((CallRequest) a).type.compareTo(((CallRequest) b).type);
            case 16:
                return Boolean.compare(((AccessibilityWindowInfo) b).isActive(), ((AccessibilityWindowInfo) a).isActive());
            case 11:
            case 14:
                return CornerTreatment.compareValues((Comparable) ((ContactEntry) a).kind,
                        (Comparable) ((ContactEntry) b).kind);
            default:
                return CornerTreatment.compareValues((Comparable) a, (Comparable) b);
        }
    }

    /** Kind 8: the crash event of a native crash exit, else null. */
    @Override
    public final Object apply2(Object value) {
        ApplicationExitInfo exit = (ApplicationExitInfo) value;
        if (exit.getReason() != ApplicationExitInfo.REASON_CRASH_NATIVE) {
            return null;
        }
        String logLine = "native crash: pid=" + exit.getPid()
                + " process=" + exit.getProcessName()
                + " timestamp=" + exit.getTimestamp()
                + " status=" + exit.getStatus()
                + " description=" + exit.getDescription();
        return new LobsterUsageEvent("process_exit", DiagnosticSeverity.ERROR, "native crash", logLine,
                new DiagnosticRecord(null, null, null, null, null, null, null, null, null, null, 1023),
                EventCategory.CRASH, LobsterEventType.ERROR, "native_crash");
    }
}
