// Stand-in for kotlin.jvm.functions.Function3 (suspend lambda of two arguments plus completion);
// the implementing class names the body c.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface mq extends Function3<Object, Object, Object, Object> {

    Object c(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return c(p1, p2, p3);
    }
}
