// Stand-in for kotlin.jvm.functions.Function0 (lazy initializers and click/confirm actions). The
// implementing classes name the body differently (invoke, get, create or initialize); each of
// these calls the next one round the cycle invoke -> get -> create -> initialize -> invoke, so
// whichever one a class overrides is reached from any of them. A class overrides exactly one.
// run() (the name ClickActionListener calls) enters the cycle at invoke.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Initializer extends Function0<Object> {

    @Override
    default Object invoke() {
        return get();
    }

    default Object get() {
        return create();
    }

    default Object create() {
        return initialize();
    }

    default Object initialize() {
        return invoke();
    }

    default Object run() {
        return invoke();
    }
}
