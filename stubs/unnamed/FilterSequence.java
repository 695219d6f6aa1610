// Stand-in for kotlin.sequences.FilteringSequence: the elements of source for which predicate
// returns expected (true: filter, false: filterNot).
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public class FilterSequence implements Sequence<Object> {
    public final Sequence source;
    public final boolean expected;
    public final Transformer predicate;

    public FilterSequence(Object source, boolean expected, Object predicate) {
        this.source = SequenceUtils.asSequence(source);
        this.expected = expected;
        this.predicate = predicate instanceof Transformer ? (Transformer) predicate
                : value -> Transformer.call(predicate, value);
    }

    @Override
    public Iterator<Object> iterator() {
        return new MultiModeIterator(this);
    }
}
