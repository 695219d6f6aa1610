// Stand-in for kotlin.jvm.functions.Function1: a one-argument function; implementers name the
// body apply2, and callers also call it as invoke, transform or apply.
package unnamed;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface Transformer extends Function1, BackEventTarget {

    Object apply2(Object value);

    /** As a back callback's body (BackCallback's default kind): called with the callback. */
    @Override
    default void handleBack(StateNotifier handler) {
        apply2(handler);
    }

    @Override
    default Object invoke(Object value) {
        return apply2(value);
    }

    default Object transform(Object value) {
        return apply2(value);
    }

    default Object apply(Object value) {
        return apply2(value);
    }

    /** Calls f with value, whichever of the one-argument function types it is. */
    static Object call(Object f, Object value) {
        if (f instanceof Transformer) {
            return ((Transformer) f).apply2(value);
        }
        return ((Function1<Object, Object>) f).invoke(value);
    }

    /** f as a kotlin Function1 (null stays null). */
    static Function1<Object, Object> of(Object f) {
        if (f == null || f instanceof Function1) {
            return (Function1<Object, Object>) f;
        }
        return value -> call(f, value);
    }
}
