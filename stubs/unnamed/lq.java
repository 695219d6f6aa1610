// Stand-in for kotlin.jvm.functions.Function2 (two-argument suspend lambda: receiver, completion);
// the lambda classes name the body f.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface lq extends Function2<Object, Object, Object> {

    Object f(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return f(p1, p2);
    }
}
