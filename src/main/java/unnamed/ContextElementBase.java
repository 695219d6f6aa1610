package unnamed;

/**
 * An element that is also a one-entry context; fold applies the operation once, to itself.
 */
public abstract class ContextElementBase implements ContextElement {

    public final ContextKey key;

    public ContextElementBase(ContextKey key) {
        this.key = key;
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, Combiner operation) {
        return operation.combine(initial, this);
    }

    @Override
    public final Continuation2 plus(Continuation2 context) {
        return AppUtils.plusContext(this, context);
    }

    @Override
    public ContextElement get(ContextKey key) {
        return AppUtils.getElement(this, key);
    }

    @Override
    public Continuation2 minusKey(ContextKey key) {
        return AppUtils.minusKey(this, key);
    }
}
