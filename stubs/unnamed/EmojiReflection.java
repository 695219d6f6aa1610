// Stand-in for androidx.core.os.TraceCompat's reflective lookup: Trace.isTagEnabled(long), held
// once (null where the platform hides it).
package unnamed;

import android.os.Trace;

import java.lang.reflect.Method;

public final class EmojiReflection {
    public static final Method method;

    static {
        Method found;
        try {
            found = Trace.class.getMethod("isTagEnabled", long.class);
        } catch (NoSuchMethodException | RuntimeException e) {
            found = null;
        }
        method = found;
    }
}
