// Stand-in for protobuf-lite's UnknownFieldSetLite as MessageSetSchema (the message schema), EventSource and
// BaseHandler use it: the fields a message carries that its schema has no place for, as tags
// (field number << 3 | wire type) and values side by side, count of them in use.
package unnamed;

import java.util.Arrays;

public final class UnknownFields {
    private static final UnknownFields EMPTY = new UnknownFields(false);

    public int count;
    public int[] tags = new int[0];
    public Object[] values = new Object[0];
    /** Bytes these fields take when written; -1 until MessageSetSchema works it out. */
    public int cachedSize = -1;
    public boolean mutable;

    private UnknownFields(boolean mutable) {
        this.mutable = mutable;
    }

    /** The shared empty set every message starts with; it cannot change. */
    public static UnknownFields getDefaultInstance() {
        return EMPTY;
    }

    /** An empty set of a message's own, open to change. */
    public static UnknownFields newInstance() {
        return new UnknownFields(true);
    }

    /** A new changeable set: the fields of first, then those of second. */
    public static UnknownFields joined(UnknownFields first, UnknownFields second) {
        UnknownFields both = newInstance();
        both.count = first.count + second.count;
        both.tags = Arrays.copyOf(first.tags, both.count);
        System.arraycopy(second.tags, 0, both.tags, first.count, second.count);
        both.values = Arrays.copyOf(first.values, both.count);
        System.arraycopy(second.values, 0, both.values, first.count, second.count);
        return both;
    }

    public void makeImmutable() {
        mutable = false;
    }

    /** Same tags and values in the same order. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UnknownFields)) {
            return false;
        }
        UnknownFields that = (UnknownFields) other;
        return Arrays.equals(tags, 0, count, that.tags, 0, that.count)
                && Arrays.equals(values, 0, count, that.values, 0, that.count);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(Arrays.copyOf(tags, count)) + Arrays.hashCode(Arrays.copyOf(values, count));
    }
}
