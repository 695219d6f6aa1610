// Stand-in for a kotlinx.coroutines internal "no value" marker (NULL / NO_VALUE): a value holder's
// empty content.
package unnamed;

public final class EmptyValue extends SizedValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
        super(0);
    }

    @Override
    public String toString() {
        return "EmptyValue";
    }
}
