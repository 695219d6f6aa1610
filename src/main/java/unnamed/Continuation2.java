package unnamed;

/**
 * Element set keyed by ElementKey, supporting lookup, removal, merging and folding.
 */
public interface Continuation2 {
    ContextElement get(ElementKey elementKey);

    Continuation2 minusKey(ElementKey key);

    Continuation2 plus(Continuation2 continuation2);

    Object fold(Object obj, Combiner operation);
}
