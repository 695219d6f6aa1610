package unnamed;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's trace helper as Kotlin code reaches it unqualified (WeatherFetcher): beginTrace starts
 * a named span, timed and shown in systrace. (The Java files use
 * android.os.Trace by import.)
 */
public final class Trace {
    /** The spans begun and not yet ended, per label, oldest first: {cookie, start time}. */
    static final Map<String, Queue<long[]>> open = new ConcurrentHashMap<>();
    private static final AtomicInteger cookies = new AtomicInteger();

    private Trace() {
    }

    /**
     * The weather request's span ends on the thread the load finishes on (AndroidTraceBridge.end),
     * so it is an async section, not TraceUtils' thread-bound one. Overlapping spans of one label
     * (two loads at once) each get their own cookie, so each is a section of its own.
     */
    public static void beginTrace(String label) {
        int cookie = cookies.incrementAndGet();
        open.computeIfAbsent(label, k -> new ConcurrentLinkedQueue<>())
                .add(new long[]{cookie, System.currentTimeMillis()});
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            android.os.Trace.beginAsyncSection(label, cookie);
        }
    }
}
