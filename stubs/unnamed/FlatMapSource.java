// Stand-in for kotlin.sequences.FlatteningSequence / TransformingSequence: the elements of iterable
// passed through transform; flattened (each result's own elements) when flatten is set, mapped
// one-to-one otherwise.
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class FlatMapSource implements Sequence<Object> {
    public final Sequence iterable;
    public final Transformer transform;
    public final boolean flatten;

    public FlatMapSource(Object iterable, Object transform, boolean flatten) {
        this.iterable = SequenceUtils.asSequence(iterable);
        this.transform = transform instanceof Transformer ? (Transformer) transform
                : value -> Transformer.call(transform, value);
        this.flatten = flatten;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.flatten ? new MultiModeIterator(this) : new FlatMapIterator(this);
    }
}
