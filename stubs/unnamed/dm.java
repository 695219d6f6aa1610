// Stand-in for kotlin.jvm.functions.Function0 (condition lambdas); the body is named a.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface dm extends Function0<Object> {

    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
