// Stand-in for kotlin.collections.ArrayDeque: a resizable list used as a double-ended queue, with
// list equality (it is part of data-class equality).
package unnamed;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class StepHistory extends ArrayList<Object> {

    public StepHistory() {
    }

    public void addLast(Object element) {
        add(element);
    }

    public Object removeFirst() {
        if (isEmpty()) {
            throw new NoSuchElementException("no steps recorded");
        }
        return remove(0);
    }
}
