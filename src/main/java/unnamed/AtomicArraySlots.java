/*
 * Keeps slots in an AtomicReferenceArray that set swaps for a larger copy when it writes past the
 * end. get reads whichever array is current at the moment it is called.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicArraySlots {
    private volatile AtomicReferenceArray<Object> array;

    public AtomicArraySlots(int initialCapacity) {
        this.array = new AtomicReferenceArray<>(initialCapacity);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> current = this.array;
        // An index at or past the current length reads as null instead of throwing.
        if (index >= current.length()) {
            return null;
        }
        return current.get(index);
    }

    public final void set(int index, Slot value) {
        AtomicReferenceArray<Object> current = this.array;
        int size = current.length();
        if (index < size) {
            current.set(index, value);
            return;
        }

        // The new length is the larger of index + 1 and twice the old length: with length 4, index
        // 5 gives 8 and index 10 gives 11.
        int min = index + 1;
        int doubled = size * 2;
        int newSize = min < doubled ? doubled : min;
        AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newSize);

        for (int i = 0; i < size; i++) {
            newArray.set(i, current.get(i));
        }
        newArray.set(index, value);
        this.array = newArray;
    }
}
