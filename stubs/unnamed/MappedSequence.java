// Stand-in for kotlin.sequences.TransformingSequence: each element of source mapped through
// transformer (a Transformer/Function1; a Comparator-and-function lambda object is called as the
// function). kind tells which lambda body built it and does not change the mapping.
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class MappedSequence implements Sequence<Object> {
    public final int kind;
    public final Sequence source;
    public final Object transformer;

    public MappedSequence(Object source, Object transformer, int kind) {
        this.kind = kind;
        this.source = SequenceUtils.asSequence(source);
        this.transformer = transformer;
    }

    public MappedSequence(int kind, Object source, Object transformer) {
        this(source, transformer, kind);
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<?> it = this.source.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                return Transformer.call(transformer, it.next());
            }
        };
    }
}
