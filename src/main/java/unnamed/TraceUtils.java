/*
 * Pairs a platform trace section with a wall-clock timer for each label. beginTrace stores the
 * start time and opens a section. endTrace closes the innermost open section and, if a start was
 * stored for the label, records the elapsed milliseconds through DiagnosticLogger. Errors from
 * Trace are caught and ignored, so timing still works without tracing.
 */
package unnamed;

import android.content.Context;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TraceUtils {

    public static final ConcurrentHashMap<String, Long> startTimes = new ConcurrentHashMap<>();

    public static final void beginTrace(String label) {
        long now = System.currentTimeMillis();
        // Starting the same label again overwrites its earlier start time.
        startTimes.put(label, now);
        try {
            Trace.beginSection(label);
        } catch (Throwable ignored) {
        }
    }

    public static void endTrace(Context context, String label) {
        try {
            Trace.endSection();
        } catch (Throwable ignored) {
        }

        // remove makes each start count only once; a second end for the same label records
        // nothing.
        Long start = startTimes.remove(label);
        Long duration = start != null ? System.currentTimeMillis() - start : null;

        if (duration != null) {
            NamedValue namedValue = new NamedValue(label, duration);
            List<NamedValue> list = CoroutineDelays.listOf(namedValue);
            DiagnosticLogger.INSTANCE.record(
                    context,
                    list,
                    null
            );
        }
    }
}
