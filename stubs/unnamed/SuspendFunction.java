// Stand-in for a suspend function value (kotlin.jvm.functions.Function2 on the JVM: argument and
// completion), called by the frame that resumes it.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction extends Function2<Object, Object, Object> {
}
