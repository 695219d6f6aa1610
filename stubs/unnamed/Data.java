// Stand-in for androidx.datastore.core.Data: the store holds value b (with its hash c).
package unnamed;

public final class Data extends StoreState {
    public final Object b;
    public final int c;

    public Data(Object value, int hashCode, int version) {
        super(version);
        this.b = value;
        this.c = hashCode;
    }

    /** Fails if the held value was changed after it was stored. */
    public void checkHashCode() {
        int now = b != null ? b.hashCode() : 0;
        if (now != c) {
            throw new IllegalStateException("a stored value changed after it was stored; the store keeps values that don't change");
        }
    }

    @Override
    public String toString() {
        return "Data(version=" + a + ", value=" + b + ")";
    }
}
