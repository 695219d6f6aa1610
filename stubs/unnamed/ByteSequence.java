// Stand-in for an immutable byte string: protobuf-lite's ByteString (size, byteAt) as used by
// AccessibilityHelper.escapeBytes, and okio's ByteString (utf8 text) as held by the path classes.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ByteSequence implements Comparable<ByteSequence> {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);

    public final byte[] bytes;
    private int hash;
    private String utf8;

    // Takes ownership of bytes; callers must not change the array afterwards.
    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence copyFromUtf8(String text) {
        ByteSequence result = new ByteSequence(text.getBytes(StandardCharsets.UTF_8));
        result.utf8 = text;
        return result;
    }

    public final int size() {
        return bytes.length;
    }

    public final byte byteAt(int index) {
        return bytes[index];
    }

    /** The bytes decoded as UTF-8. */
    public final String asString() {
        String result = utf8;
        if (result == null) {
            result = new String(bytes, StandardCharsets.UTF_8);
            utf8 = result;
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof ByteSequence && Arrays.equals(bytes, ((ByteSequence) other).bytes);
    }

    @Override
    public int hashCode() {
        int h = hash;
        if (h == 0) {
            h = Arrays.hashCode(bytes);
            hash = h;
        }
        return h;
    }

    /** Compares byte by byte as unsigned values; a prefix sorts first. */
    @Override
    public int compareTo(ByteSequence other) {
        int count = Math.min(bytes.length, other.bytes.length);
        for (int i = 0; i < count; i++) {
            int a = bytes[i] & 0xff;
            int b = other.bytes[i] & 0xff;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return Integer.compare(bytes.length, other.bytes.length);
    }

    @Override
    public String toString() {
        return "[size=" + bytes.length + " text=" + asString() + "]";
    }
}
