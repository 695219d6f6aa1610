package unnamed;

import java.util.AbstractSet;
import java.util.Set;

/**
 * An {@link AbstractSet} whose size is computed by subclasses.
 */
public abstract class SizedSet<E> extends AbstractSet<E> implements Set<E>, CollectionMarker {

    public SizedSet() {
    }

    /**
     * Final, so subclasses can only supply the count through computeSize.
     */
    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    public SizedSet(int i) {
    }
}
