/*
 * Sequence whose iterator is chosen by kind: 0 and 2 hand this object to their own iterators, and
 * 1 filters and then drops duplicates. Any other kind sorts eagerly. Each iterator() call starts
 * afresh from source.
 */
package unnamed;

import kotlin.sequences.Sequence;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public final class LazyIterable implements Sequence {
    public final int kind;
    public final Object source;
    public final Object extra;

    public LazyIterable(int kind, Object source, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override // unnamed.Sequence
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new CombinedIterator(this);
            case 1:
                MultiModeIterator multiModeIterator = new MultiModeIterator((FilterSequence) this.source);
                KeySelector keySelector = (KeySelector) this.extra;
                // The filtering iterator is wrapped in the distinct mode, which keeps a HashSet of
                // everything already returned.
                return new MultiModeIterator(multiModeIterator, keySelector);
            case 2:
                return new GeneratedIterator(this);
            default:
                Sequence sequence = (Sequence) this.source;
                ArrayList sorted = new ArrayList<>();
                // Reads the whole source before returning, so an endless source never returns and
                // every call copies all elements.
                for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
                    sorted.add(iterator.next());
                }
                Comparator comparator = (Comparator) this.extra;
                if (sorted.size() > 1) {
                    Collections.sort(sorted, comparator);
                }
                return sorted.iterator();
        }
    }
}
