/*
 * Lazy iterator with three modes fixed by the constructor. Mode 0 drops repeated elements, mode 1
 * keeps elements whose predicate result equals an expected flag, and mode 2 flattens each source
 * element into the elements of an iterator built from it. Every mode looks ahead one step: it
 * holds the pending value in nextValue and records progress in state, whose codes differ per mode.
 * hasNext computes and caches the lookahead; next consumes it and resets state so the following
 * call computes again.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MultiModeIterator implements Iterator, IteratorMarker {
    public final int mode;
    public final Iterator inner;
    public final Object source;
    /**
     * Mode 0: 0 unknown, 1 ready, 2 done, 3 failed mid-advance. Mode 1: -1 unknown, 1 ready, 0
     * done. Mode 2: 0 unknown, 1 ready, 2 done.
     */
    public int state;
    /**
     * Holds the pending element in modes 0 and 1; in mode 2 it holds the inner iterator currently
     * being drained.
     */
    public Object nextValue;

    public MultiModeIterator(FilterSequence filterSequence) {
        this.mode = 1;
        this.source = filterSequence;
        this.inner = filterSequence.source.iterator();
        this.state = -1;
    }

    public MultiModeIterator(Iterator source, KeySelector selector) {
        this.mode = 0;
        source.getClass();
        this.inner = source;
        // State stays at its default 0, so the first hasNext or next advances.
        this.source = new HashSet<>();
    }

    /**
     * With expected set to false, the predicate acts as a reject test. Example: with predicate
     * isEven and expected true, [1, 2, 3] yields only 2.
     */
    public void advanceFiltered() {
        FilterSequence filterSequence = (FilterSequence) this.source;
        while (this.inner.hasNext()) {
            Object next = this.inner.next();
            if (((Boolean) filterSequence.predicate.apply2(next)).booleanValue() == filterSequence.expected) {
                this.nextValue = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    /**
     * Skips source elements whose iterator is empty. Example: transform maps a to [] and b to [x,
     * y]. The first call passes over a and stores b's iterator, and later calls drain x and y
     * before reading further.
     */
    public boolean advanceNested() {
        Iterator nextInner;
        FlatMapSource flatMapSource = (FlatMapSource) this.source;
        Iterator currentInner = (Iterator) this.nextValue;
        if (currentInner != null && currentInner.hasNext()) {
            this.state = 1;
            return true;
        }
        do {
            if (this.inner.hasNext()) {
                nextInner = (Iterator) OfIteratorReference.ITERATOR.apply2(flatMapSource.transform.apply2(this.inner.next()));
            } else {
                this.state = 2;
                this.nextValue = null;
                return false;
            }
        } while (!nextInner.hasNext());
        this.nextValue = nextInner;
        this.state = 1;
        return true;
    }

    public boolean advanceDistinct() {
        // Set first, so that an exception thrown by the source leaves the FAILED state that
        // hasNext reports.
        this.state = 3;
        while (true) {
            if (this.inner.hasNext()) {
                Object next = this.inner.next();
                // HashSet.add returning false marks a repeat; [1, 1, 2] yields 1 and then 2.
                if (((HashSet) this.source).add(next)) {
                    this.nextValue = next;
                    this.state = 1;
                    break;
                }
            } else {
                this.state = 2;
                break;
            }
        }
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        boolean hasElement;
        switch (this.mode) {
            case 0:
                switch (this.state) {
                    case 0:
                        hasElement = advanceDistinct();
                        break;
                    case 1:
                        hasElement = true;
                        break;
                    case 2:
                        hasElement = false;
                        break;
                    default:
                        Checks.fail("hasNext called when the iterator is in the FAILED state.");
                        hasElement = false;
                        break;
                }
                return hasElement;
            case 1:
                if (this.state == -1) {
                    advanceFiltered();
                }
                return this.state == 1;
            default:
                if (this.state == 1) {
                    return true;
                }
                if (this.state == 2) {
                    return false;
                }
                return advanceNested();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == 1) {
                    this.state = 0;
                } else if (this.state == 2 || !advanceDistinct()) {
                    throw new NoSuchElementException();
                } else {
                    this.state = 0;
                }
                return this.nextValue;
            case 1:
                if (this.state == -1) {
                    advanceFiltered();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object element = this.nextValue;
                this.nextValue = null;
                this.state = -1;
                return element;
            default:
                if (this.state == 2) {
                    throw new NoSuchElementException();
                }
                // State 0 may still have elements left in the current inner iterator, so
                // advanceNested checks that iterator before pulling from the source.
                if (this.state == 0 && !advanceNested()) {
                    throw new NoSuchElementException();
                }
                // Reset so that the next hasNext checks whether the inner iterator still has
                // elements.
                this.state = 0;
                Iterator it = (Iterator) this.nextValue;
                it.getClass();
                return it.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Constructor for mode 2; state starts at its default 0, meaning not yet computed.
     */
    public MultiModeIterator(FlatMapSource flatMapSource) {
        this.mode = 2;
        this.source = flatMapSource;
        this.inner = flatMapSource.iterable.iterator();
    }
}
