// kotlin.jvm.functions.Function2 with its body named combine: Combiner extends it and names its
// single method combine, and invoke calls that, so kotlin and kotlinx (startCoroutine, withContext,
// fold) can call a Combiner as a Function2.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface CombineFunction2 extends Function2<Object, Object, Object> {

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
