// Stand-in for androidx.datastore.core.Data: the store holds value (with its valueHashCode).
package unnamed;

public final class Data extends StoreState {
    public final Object value;
    public final int valueHashCode;

    public Data(Object value, int hashCode, int version) {
        super(version);
        this.value = value;
        this.valueHashCode = hashCode;
    }

    /** Fails if the held value was changed after it was stored. */
    public void checkHashCode() {
        int now = value != null ? value.hashCode() : 0;
        if (now != valueHashCode) {
            throw new IllegalStateException("a stored value changed after it was stored; the store keeps values that don't change");
        }
    }

    @Override
    public String toString() {
        return "Data(version=" + version + ", value=" + value + ")";
    }
}
