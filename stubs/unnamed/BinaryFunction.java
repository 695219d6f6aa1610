// Stand-in for kotlin.jvm.functions.Function2: implementers name the body combine.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {

    Object combine(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return combine(p1, p2);
    }
}
