// Stand-in for a kotlinx.coroutines completed-state marker: the final content of a value holder,
// never replaced once stored.
package unnamed;

public class Completed extends SizedValue {
    public final Object value;

    public Completed(int size, Object value) {
        super(size);
        this.value = value;
    }

    @Override
    public String toString() {
        return "Completed[" + value + "]";
    }
}
