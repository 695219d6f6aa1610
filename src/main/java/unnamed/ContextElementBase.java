/*
 * Base for a coroutine context element that stores its key once and sends get, minusKey and plus
 * through AppUtils helpers. fold just hands the initial value and this element to the combiner.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ContextElementBase implements ContextElement {

    /**
     * Set in the constructor; getKey is final, so subclasses cannot change the key that context
     * lookups use.
     */
    public final CoroutineContext.Key key;

    public ContextElementBase(CoroutineContext.Key key) {
        this.key = key;
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, Combiner operation) {
        return operation.combine(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return AppUtils.plusContext(this, context);
    }

    @Override
    public ContextElement get(CoroutineContext.Key key) {
        return (ContextElement) AppUtils.getElement(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return AppUtils.minusKey(this, key);
    }
}
