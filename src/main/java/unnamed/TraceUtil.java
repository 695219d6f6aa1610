package unnamed;

import android.os.Trace;

public abstract class TraceUtil {
  /**
   * Trace.isEnabled needs API level 29 or higher.
   */
  public static boolean isTracing() {
    return Trace.isEnabled();
  }

  public static boolean isEnabled() {
    return isTracing();
  }

  public static void beginTrace(String sectionName) {
    Trace.beginSection(sectionName);
  }
}
