// Stand-in for kotlin.collections.CollectionsKt.asSequence (Iterable): a sequence over the
// iterable's iterator (kind 1), or over an array (kind 0).
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class IterableSequence implements Sequence<Object> {
    public final int kind;
    public final Object source;

    public IterableSequence(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        if (this.source instanceof Object[]) {
            return new ArrayIterator((Object[]) this.source);
        }
        return ((Iterable<Object>) this.source).iterator();
    }
}
