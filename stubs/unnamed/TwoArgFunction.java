// Stand-in for kotlin.jvm.functions.Function2 (a suspend block: receiver, completion); callers call
// it under the name combine.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction extends Function2<Object, Object, Object> {

    default Object combine(Object p1, Object p2) {
        return invoke(p1, p2);
    }
}
