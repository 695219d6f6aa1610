// Stand-in for protobuf-lite's UnknownFieldSetLite: fields of a message that its schema does not
// know, kept as parallel arrays of tags and values (varint and fixed64 as Long, fixed32 as
// Integer, length-delimited as ByteSeq) so they survive a parse/serialize round trip.
package unnamed;

import java.util.Arrays;

public final class UnknownFields {
    private static final UnknownFields DEFAULT_INSTANCE = new UnknownFields(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] values;
    // Serialized size, -1 until computed.
    public int cachedSize = -1;
    public boolean mutable;

    private UnknownFields(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFields getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UnknownFields newInstance() {
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    /** A new mutable set holding the fields of first followed by those of second. */
    public static UnknownFields mutableCopyOf(UnknownFields first, UnknownFields second) {
        int count = first.count + second.count;
        int[] tags = Arrays.copyOf(first.tags, Math.max(count, 8));
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] values = Arrays.copyOf(first.values, Math.max(count, 8));
        System.arraycopy(second.values, 0, values, first.count, second.count);
        return new UnknownFields(count, tags, values, true);
    }

    public void makeImmutable() {
        if (mutable) {
            mutable = false;
        }
    }

    public void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** Appends a field; tag is (fieldNumber << 3) | wireType. */
    public void storeField(int tag, Object value) {
        checkMutable();
        if (count == tags.length) {
            int newLength = count < 4 ? 8 : count * 2;
            tags = Arrays.copyOf(tags, newLength);
            values = Arrays.copyOf(values, newLength);
        }
        tags[count] = tag;
        values[count] = value;
        count++;
        cachedSize = -1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownFields)) {
            return false;
        }
        UnknownFields that = (UnknownFields) other;
        if (count != that.count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (tags[i] != that.tags[i] || !values[i].equals(that.values[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = hash * 31 + count;
        for (int i = 0; i < count; i++) {
            hash = hash * 31 + tags[i];
        }
        for (int i = 0; i < count; i++) {
            hash = hash * 31 + values[i].hashCode();
        }
        return hash;
    }
}
