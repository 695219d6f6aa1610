package unnamed;

/**
 * Function reference that maps an IterableSource to its iterator(). ITERATOR is a ready instance.
 */
public final class OfIteratorReference extends FunctionRef implements Transformer{
    public static final OfIteratorReference ITERATOR = new OfIteratorReference( 1, IterableSource.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public OfIteratorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object apply2(Object obj) {
        IterableSource iterableSource = (IterableSource) obj;
        // getClass() throws NullPointerException on null input.
        iterableSource.getClass();
        return iterableSource.iterator();
    }
}
