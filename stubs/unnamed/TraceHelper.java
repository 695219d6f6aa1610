// Stand-in for androidx.tracing.Trace.beginSection: opens a platform trace section (closed by
// android.os.Trace.endSection); names are cut to the platform's 127-character limit.
package unnamed;

public final class TraceHelper {
    public static void beginSection(String label) {
        android.os.Trace.beginSection(label.length() <= 127 ? label : label.substring(0, 127));
    }
}
