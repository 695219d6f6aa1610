// Stand-in for kotlin.jvm.functions.Function2 used as a suspend function type
// (suspend (T) -> R: argument, completion).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendCall extends Function2<Object, Object, Object> {
}
