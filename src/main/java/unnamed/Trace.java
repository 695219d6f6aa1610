package unnamed;

/**
 * The app's trace helper as Kotlin code reaches it unqualified (WeatherFetcher): beginTrace starts
 * a named span, timed and shown in systrace. (The Java files use
 * android.os.Trace by import.)
 */
public final class Trace {
    private Trace() {
    }

    /**
     * The weather request's span ends on the thread the load finishes on (AndroidTraceBridge.end),
     * so it is an async section, not TraceUtils' thread-bound one.
     */
    public static void beginTrace(String label) {
        TraceUtils.startTimes.put(label, System.currentTimeMillis());
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            android.os.Trace.beginAsyncSection(label, 0);
        }
    }
}
