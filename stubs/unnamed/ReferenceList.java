// Stand-in for androidx.collection.LongSparseArray as ViewFlagStore uses it (item id -> holder):
// sorted keys, values that a removal marks with the shared DELETED marker (garbage set) and that
// size()/valueAt() compact first.
package unnamed;

import java.util.Arrays;

public final class ReferenceList {
    public long[] keys = new long[10];
    public Object[] values = new Object[10];
    public int count;
    public boolean garbage;

    private void gc() {
        Object deleted = CornerTreatmentFactory.DELETED;
        int out = 0;
        for (int i = 0; i < this.count; i++) {
            Object value = this.values[i];
            if (value != deleted) {
                if (i != out) {
                    this.keys[out] = this.keys[i];
                    this.values[out] = value;
                    this.values[i] = null;
                }
                out++;
            }
        }
        this.garbage = false;
        this.count = out;
    }

    public final int size() {
        if (this.garbage) {
            gc();
        }
        return this.count;
    }

    public final Object valueAt(int index) {
        if (this.garbage) {
            gc();
        }
        return this.values[index];
    }

    public final long keyAt(int index) {
        if (this.garbage) {
            gc();
        }
        return this.keys[index];
    }

    public final Object get(long key) {
        int index = Arrays.binarySearch(this.keys, 0, this.count, key);
        if (index < 0 || this.values[index] == CornerTreatmentFactory.DELETED) {
            return null;
        }
        return this.values[index];
    }

    public final void put(long key, Object value) {
        if (this.garbage) {
            gc();
        }
        int index = Arrays.binarySearch(this.keys, 0, this.count, key);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        index = ~index;
        if (this.count == this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, this.count * 2);
            this.values = Arrays.copyOf(this.values, this.count * 2);
        }
        System.arraycopy(this.keys, index, this.keys, index + 1, this.count - index);
        System.arraycopy(this.values, index, this.values, index + 1, this.count - index);
        this.keys[index] = key;
        this.values[index] = value;
        this.count++;
    }
}
