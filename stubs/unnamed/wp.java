// Stand-in for kotlin.jvm.functions.Function0 used as a popup action: run() calls it.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface wp extends Function0<Object>, Runnable {

    @Override
    default void run() {
        invoke();
    }
}
