// Stand-in for androidx.collection.LongSparseArray as ViewFlagStore uses it (item id -> holder):
// sorted keys, values that a removal marks with the shared DELETED marker (garbage set) and that
// size()/valueAt() compact first.
package unnamed;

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
}
