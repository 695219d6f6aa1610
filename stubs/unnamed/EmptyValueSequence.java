// Stand-in for kotlin.sequences.EmptySequence: the shared sequence of no values.
package unnamed;

import java.util.Iterator;

public final class EmptyValueSequence implements ValueSequence {
    public static final EmptyValueSequence EMPTY = new EmptyValueSequence();

    private EmptyValueSequence() {
    }

    @Override
    public Iterator<Object> iterator() {
        return il.b;
    }
}
