// Stand-in for kotlin.jvm.functions.Function1 (completion handlers and one-argument actions);
// implementers name the body h.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface hq extends Function1<Object, Object> {

    Object h(Object p1);

    @Override
    default Object invoke(Object p1) {
        return h(p1);
    }

    /** Same call under the Transformer-style name some callers use. */
    default Object apply2(Object p1) {
        return h(p1);
    }
}
