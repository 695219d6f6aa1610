/*
 * Static helpers for arrays: range copies over System.arraycopy and Arrays, null filtering,
 * bounds-checked lookup, joining bytes into text, and building lists and sets whose concrete type
 * depends on the element count. Empty input gives shared empty instances from asReadOnlyList,
 * listOf and setOf. A single element gives a singleton from listOf and setOf, and larger arrays
 * get a new collection or wrapper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ArrayUtilsKt extends BaseUtils {

    public static ValueSequence asReadOnlyList(Object[] array) {
        if ((array.length == 0)) {
            return EmptySequence.EMPTY;
        }
        return new MultiSourceIterable(0,array);
    }
    public static void copyByteRange(int destinationOffset, int startIndex,int endIndex, byte[] source,byte[] dest) {
        // Copies endIndex - startIndex elements; System.arraycopy throws IndexOutOfBoundsException
        // when that count is negative or either range passes an array's end. The byte and int
        // variants take offsets first, the Object variant takes the arrays first.
        System.arraycopy(source, startIndex, dest, destinationOffset, endIndex - startIndex);
    }
    public static void copyIntRange(int destinationOffset, int startIndex,int endIndex,int[] source,int[] dest) {
        System.arraycopy(source, startIndex, dest, destinationOffset, endIndex - startIndex);
    }
    public static void copyObjectRange(Object[] source,Object[] dest,int destinationOffset,int startIndex,int endIndex) {
        System.arraycopy(source, startIndex, dest, destinationOffset, endIndex - startIndex);
    }
    // Bit 4 of the mask selects the default start index, bit 8 the default end index.
    public static void copyObjects(Object[] source,Object[] dest,int startIndex,int endIndex,int mask) {
        // The destination offset is always 0. Example: source length 5, startIndex 2, endIndex 3,
        // mask 8 gives to = 5, so source[2..5) lands in dest[0..3).
        int from = (mask & 4) != 0 ? 0 : startIndex;
        int to = ((mask & 8) != 0 ? source.length : endIndex);
        copyObjectRange(source,dest,0, from, to);

    }

    public static Object[] copyRange(Object[] array,int fromIndex,int toIndex) {
        // Arrays.copyOfRange alone accepts a toIndex past the end and pads the result with nulls,
        // so toIndex is checked against the length first.
        BaseUtils.checkToIndex(toIndex, array.length);
        Object[] result = Arrays.copyOfRange(array, fromIndex, toIndex);
        return result;
    }
    public static final void fillRange(Object[] array,MarkerSymbol symbol,int fromIndex,int toIndex) {
        Arrays.fill(array, fromIndex,toIndex, symbol);
    }

    /**
     * Keeps non-null elements in array order; an empty or all-null array gives an empty list.
     */
    public static ArrayList filterNotNull(Object[] filterNotNull) {
        ArrayList list = new ArrayList();
        for (Object element:filterNotNull) {
            if (element!=null) {
                list.add(element);
            }
        }
        return list;
    }
    public static java.util.List toList(Object[] array) {
        return kotlin.collections.ArraysKt.toList(array);
    }
    public static Set toSet(Object[] array) {
        return kotlin.collections.ArraysKt.toSet(array);
    }
    public static Object getOrNull(Object[] array, int index) {
        // Any index outside 0..length-1 gives null, e.g. index 3 or -1 on a three-element array. A
        // null element also gives null, so the two cases look alike.
        if (index >= 0 && index < array.length) {
            return array[index];
        }
        return null;
    }

    // Bit 2 drops the prefix, bit 4 the postfix, bit 32 the transformer.
    public static String joinToString(byte[] joinToString,String separator,Transformer iterable,int mask) {
        CharSequence prefix = ((mask & 2) != 0 ? "" : "[");
        CharSequence postfix = (mask & 4) != 0 ? "" : "]";
        Transformer transformer = (mask & 32) != 0 ? null : iterable;

        StringBuilder buffer = new StringBuilder();
        buffer.append(prefix);
        int count = 0;
        for (byte element:joinToString) {
            // The separator goes before every element but the first. So {1, 2} with separator ", "
            // and mask 0 gives "[1, 2]", and mask 6 gives "1, 2".
            if (++count > 1) {
                buffer.append((CharSequence) separator);
            }
            if (transformer!=null) {
                buffer.append((CharSequence) transformer.apply2(Byte.valueOf(element)));
            }else {
                buffer.append((CharSequence) String.valueOf(element));
            }
        }
        buffer.append(postfix);
        return buffer.toString();
    }
    public static List listOf(Object[] listof) {
        int length = listof.length;
        if (length == 0) {
            return EmptyLists.INSTANCE;
        }else {
            if (length != 1) {
                // Two or more elements are copied into a new mutable ArrayList through an
                // ArrayCollectionView.
                return new ArrayList(new ArrayCollectionView(listof,false));
            }
            return CoroutineDelays.singletonList(listof[0]);
        }
    }
    public static Set setOf(Object[] elements) {
        int size = elements.length;
        if (size != 0) {
            int index = 0;
            if (size != 1) {
                // Insertion order is kept and duplicates collapse, so {a, b, a} gives a set of
                // two; the capacity comes from mapCapacity for the full array length.
                LinkedHashSet set = new LinkedHashSet(CollectionSizing.mapCapacity(elements.length));
                int length = elements.length;
                while (index < length) {
                    set.add(elements[index]);
                    index++;
                }
                return set;
            }
            Object first = elements[0];
            return AccessibilityHelper.singletonSet(first);
        }
        return EmptySets.INSTANCE;
    }
}
