// Stand-in for kotlin.coroutines.CoroutineContext.Element: an element that is its own one-entry
// context. The app's elements name fold's operation a Combiner; the real fold is bridged to
// that one, and get/minusKey/plus default to the stdlib's Element behaviour (by key).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface ContextElement extends CoroutineContext.Element {

    Object fold(Object initial, Combiner operation);

    @Override
    @SuppressWarnings("unchecked")
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) fold((Object) initial, (Combiner) (acc, element) -> operation.invoke((R) acc, (CoroutineContext.Element) element));
    }

    @Override
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
