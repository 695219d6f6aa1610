// Stand-in for kotlin.jvm.functions.Function2 under the super-interface name of Combiner: the
// first-commit Combiner names its single method combine; tq makes it a real Function2 so kotlin
// and kotlinx (startCoroutine, withContext, fold) can call it through invoke.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface tq extends Function2<Object, Object, Object> {

    /** The function itself; Combiner redeclares it. */
    Object combine(Object lhs, Object rhs);

    @Override
    default Object invoke(Object lhs, Object rhs) {
        return combine(lhs, rhs);
    }

    /** Callback form used by the zip extra-field reader (result dropped by the caller). */
    default Object accept(Object lhs, Object rhs) {
        return combine(lhs, rhs);
    }
}
