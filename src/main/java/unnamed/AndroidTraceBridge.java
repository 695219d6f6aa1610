package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Ends a span begun by Trace.beginTrace, on any thread, and records its duration like
 * TraceUtils.endTrace. A span nothing began (a direct WeatherRepository.fetchWeatherBy* call)
 * is left alone.
 */
public final class AndroidTraceBridge {
    private AndroidTraceBridge() {
    }

    public static void end(Context context, String label) {
        Long start = TraceUtils.startTimes.remove(label);
        if (start == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            android.os.Trace.endAsyncSection(label, 0);
        }
        DiagnosticLogger.INSTANCE.record(context, CoroutineDelays.listOf(new NamedValue(label, System.currentTimeMillis() - start)), null);
    }
}
