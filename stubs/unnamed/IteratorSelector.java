// Stand-in for the child selector of a tree walk (TreeIterator, as in ViewGroup.descendants /
// flatten): SELECTOR maps an element to the iterator over its children, or null for a leaf.
package unnamed;

import android.view.ViewGroup;
import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class IteratorSelector implements Transformer {
    public static final IteratorSelector SELECTOR = new IteratorSelector();

    private IteratorSelector() {
    }

    @Override
    public Object apply2(Object element) {
        if (element instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) element;
            return new Iterator<Object>() {
                int index;

                @Override
                public boolean hasNext() {
                    return this.index < group.getChildCount();
                }

                @Override
                public Object next() {
                    Object child = group.getChildAt(this.index++);
                    if (child == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return child;
                }
            };
        }
        if (element instanceof Iterable) {
            return ((Iterable<?>) element).iterator();
        }
        if (element instanceof Sequence) {
            return ((Sequence<?>) element).iterator();
        }
        return null;
    }
}
