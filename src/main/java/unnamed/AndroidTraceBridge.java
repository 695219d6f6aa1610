package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Queue;

/**
 * Ends a span begun by Trace.beginTrace, on any thread, and records its duration like
 * TraceUtils.endTrace. Overlapping spans of one label end oldest first, each once. A span nothing
 * began (a direct WeatherRepository.fetchWeatherBy* call) is left alone.
 */
public final class AndroidTraceBridge {
    private AndroidTraceBridge() {
    }

    public static void end(Context context, String label) {
        Queue<long[]> spans = Trace.open.get(label);
        long[] span = spans == null ? null : spans.poll();
        if (span == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            android.os.Trace.endAsyncSection(label, (int) span[0]);
        }
        DiagnosticLogger.INSTANCE.record(context, CoroutineDelays.listOf(new NamedValue(label, System.currentTimeMillis() - span[1])), null);
    }
}
