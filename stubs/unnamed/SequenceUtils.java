// Stand-in for kotlin.sequences.SequencesKt: toList, distinct (transform), and the adapting of the
// callers' sequence-like sources (Sequence, Iterable, Iterator, array).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.sequences.Sequence;

public final class SequenceUtils {
    /** All elements, in order (the empty list or a one-element list for short sequences). */
    public static List toList(Object sequence) {
        Iterator<?> it = asSequence(sequence).iterator();
        if (!it.hasNext()) {
            return EmptyLists.INSTANCE;
        }
        Object first = it.next();
        if (!it.hasNext()) {
            return java.util.Collections.singletonList(first);
        }
        ArrayList<Object> list = new ArrayList<>();
        list.add(first);
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    /** distinct(): the filtered elements without repeats (first occurrence kept, by equality). */
    public static LazyIterable transform(FilterSequence sequence) {
        return new LazyIterable(1, sequence, IdentityKey.INSTANCE);
    }

    /** The source as a sequence. */
    public static Sequence asSequence(Object source) {
        if (source instanceof Sequence) {
            return (Sequence) source;
        }
        if (source instanceof Iterable) {
            return () -> ((Iterable) source).iterator();
        }
        if (source instanceof Iterator) {
            return () -> (Iterator) source;
        }
        if (source instanceof Object[]) {
            return () -> new ArrayIterator((Object[]) source);
        }
        throw new IllegalArgumentException("Not a sequence: " + source);
    }

    /** The identity key selector of distinct(). */
    private static final class IdentityKey implements KeySelector {
        static final IdentityKey INSTANCE = new IdentityKey();

        @Override
        public Object apply2(Object value) {
            return value;
        }
    }
}
