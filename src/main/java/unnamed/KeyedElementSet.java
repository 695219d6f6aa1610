package unnamed;

/**
 * Element set keyed by ElementKey, supporting lookup, removal, merging and folding.
 */
public interface KeyedElementSet {
    ContextElement get(ElementKey elementKey);

    KeyedElementSet minusKey(ElementKey key);

    KeyedElementSet plus(KeyedElementSet other);

    Object fold(Object initial, Combiner operation);
}
