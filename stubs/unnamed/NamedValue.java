// Stand-in for kotlin.Pair: an immutable pair of values (first, second), as a data class.
package unnamed;

public final class NamedValue extends Pair {
    /** first and second under the names the settings choices use (key, value). */
    public final Object name;
    public final Object value;

    public NamedValue(Object first, Object second) {
        super(first, second);
        this.name = first;
        this.value = second;
    }
}
