package unnamed;

/**
 * The app's trace helper as Kotlin code reaches it unqualified (WeatherFetcher): beginTrace starts
 * a named span, timed and shown in systrace, through TraceUtils. (The Java files use
 * android.os.Trace by import.)
 */
public final class Trace {
    private Trace() {
    }

    public static void beginTrace(String label) {
        TraceUtils.beginTrace(label);
    }
}
