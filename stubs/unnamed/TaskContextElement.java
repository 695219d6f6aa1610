// Stand-in for kotlin.coroutines.CoroutineContext.Element, for the element whose lookups take a
// TaskContextKey: the real get/minusKey keep the stdlib's Element behaviour (by key), the real fold
// is bridged to the element's own Combiner-taking fold.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface TaskContextElement extends CoroutineContext.Element {

    @Override
    TaskContextKey getKey();

    Object fold(Object initial, Combiner combiner);

    CoroutineContext.Element minusKey(TaskContextKey key);

    CoroutineContext get(TaskContextKey key);

    @Override
    @SuppressWarnings("unchecked")
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    @SuppressWarnings("unchecked")
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) fold((Object) initial, (Combiner) (acc, element) -> operation.invoke((R) acc, (CoroutineContext.Element) element));
    }
}
