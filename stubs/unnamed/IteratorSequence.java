// Stand-in for kotlin.sequences.SequencesKt.asSequence (Iterator) / constrainOnce: the source can
// be iterated only once.
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence<Object> {
    public final Sequence source;
    private final AtomicBoolean used = new AtomicBoolean();

    public IteratorSequence(Object source) {
        this.source = SequenceUtils.asSequence(source);
    }

    @Override
    public Iterator<Object> iterator() {
        if (!this.used.compareAndSet(false, true)) {
            throw new IllegalStateException("this sequence reads its iterator once");
        }
        return this.source.iterator();
    }
}
