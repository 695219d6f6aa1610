// Stand-in for kotlin.jvm.functions.Function4 (a suspend Function3: three arguments plus the
// completion); the implementing class names the body j.
package unnamed;

import kotlin.jvm.functions.Function4;

public interface nq extends Function4<Object, Object, Object, Object, Object> {

    Object j(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return j(p1, p2, p3, p4);
    }
}
