/*
 * Produces an iterator from one of four kinds of source: an array, an Iterable, a coroutine-style
 * generator block, or an existing iterator.
 */
package unnamed;

import java.util.Iterator;

public final class MultiSourceIterable implements ElementSequence {
    public final int kind;
    public final Object source;

    public MultiSourceIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new ArrayIterator((Object[]) this.source);
            case 1:
                Iterable collection = (Iterable) this.source;
                return collection.iterator();
            case 2:
                BinaryFunction block = (BinaryFunction) this.source;
                SequenceIterator collector = new SequenceIterator();
                // The generator block is created with the collector as both its receiver and its
                // completion, and the first step is stored for the iterator to run.
                collector.nextStep = ((CoroutineBody) block).create(collector, collector);
                return collector;
            default:
                // Returns the same iterator object on each call, so this kind can be walked only
                // once.
                return (Iterator) this.source;
        }
    }
}
