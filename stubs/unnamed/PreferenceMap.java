// Stand-in for androidx.datastore.preferences.core.MutablePreferences, plus the file format of
// androidx's PreferencesSerializer: the preferences_pb protocol buffer
//   message PreferenceMap { map<string, Value> preferences = 1; }
//   message Value { oneof { bool boolean = 1; float float = 2; int32 integer = 3; int64 long = 4;
//                           string string = 5; StringSet string_set = 6; double double = 7;
//                           bytes bytes = 8; } }
//   message StringSet { repeated string strings = 1; }
// so a file written by either can be read by the other.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Writes and reads the preferences_pb bytes by hand: encode wraps each entry in a map-entry
 * message, with the name as field 1 and the value message as field 2, and decode walks the same
 * tags, skips unknown fields, turns any malformed input into CorruptionException and returns
 * frozen preferences.
 */
public final class PreferenceMap extends PreferenceSnapshot {

    public PreferenceMap() {
        super(false);
    }

    /** Entries keyed by name (or by any key whose toString() is the name). */
    public PreferenceMap(Map<?, ?> entries, boolean startFrozen) {
        super(entries, startFrozen);
    }

    public void putBoolean(Object key, boolean value) {
        set(key, value);
    }

    // ---- preferences_pb encoding ----

    /** Encodes the entries as a PreferenceMap message. */
    public static byte[] encode(PreferenceSnapshot preferences) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> entry : preferences.preferencesMap.entrySet()) {
            byte[] key = entry.getKey().getBytes(StandardCharsets.UTF_8);
            byte[] value = encodeValue(entry.getValue());
            int entrySize = WireSizes.tagSize(1) + WireSizes.lengthDelimitedSize(key.length)
                    + WireSizes.tagSize(2) + WireSizes.lengthDelimitedSize(value.length);
            WireSizes.writeTag(out, 1, WireSizes.WIRETYPE_LENGTH_DELIMITED);
            WireSizes.writeVarint(out, entrySize);
            writeBytesField(out, 1, key);
            writeBytesField(out, 2, value);
        }
        return out.toByteArray();
    }

    private static void writeBytesField(ByteArrayOutputStream out, int fieldNumber, byte[] bytes) {
        WireSizes.writeTag(out, fieldNumber, WireSizes.WIRETYPE_LENGTH_DELIMITED);
        WireSizes.writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static byte[] encodeValue(Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (value instanceof Boolean) {
            WireSizes.writeTag(out, 1, WireSizes.WIRETYPE_VARINT);
            WireSizes.writeVarint(out, ((Boolean) value) ? 1L : 0L);
        } else if (value instanceof Float) {
            WireSizes.writeTag(out, 2, WireSizes.WIRETYPE_FIXED32);
            WireSizes.writeFixed32(out, Float.floatToRawIntBits((Float) value));
        } else if (value instanceof Integer) {
            WireSizes.writeTag(out, 3, WireSizes.WIRETYPE_VARINT);
            // int32: negative values are sign-extended to 64 bits.
            WireSizes.writeVarint(out, (long) (Integer) value);
        } else if (value instanceof Long) {
            WireSizes.writeTag(out, 4, WireSizes.WIRETYPE_VARINT);
            WireSizes.writeVarint(out, (Long) value);
        } else if (value instanceof String) {
            writeBytesField(out, 5, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof Set) {
            ByteArrayOutputStream strings = new ByteArrayOutputStream();
            for (Object item : (Set<?>) value) {
                writeBytesField(strings, 1, String.valueOf(item).getBytes(StandardCharsets.UTF_8));
            }
            writeBytesField(out, 6, strings.toByteArray());
        } else if (value instanceof Double) {
            WireSizes.writeTag(out, 7, WireSizes.WIRETYPE_FIXED64);
            WireSizes.writeFixed64(out, Double.doubleToRawLongBits((Double) value));
        } else if (value instanceof byte[]) {
            writeBytesField(out, 8, (byte[]) value);
        } else {
            throw new IllegalStateException("no stored form for " + value.getClass().getName());
        }
        return out.toByteArray();
    }

    /** PreferencesSerializer.writeTo: writes preferences to sink in the preferences_pb format. */
    public static void serializePreferences(Object preferences, BufferedChannelSink sink) {
        sink.write(java.nio.ByteBuffer.wrap(encode((PreferenceSnapshot) preferences)));
    }

    // ---- preferences_pb decoding ----

    /** Decodes a PreferenceMap message into frozen preferences. */
    public static PreferenceMap decode(byte[] bytes) throws PreferenceErrorHandler.CorruptionException {
        try {
            Reader reader = new Reader(bytes, 0, bytes.length);
            Map<String, Object> entries = new LinkedHashMap<>();
            while (!reader.atEnd()) {
                int tag = reader.readTag();
                if (tag >>> 3 == 1 && (tag & 7) == WireSizes.WIRETYPE_LENGTH_DELIMITED) {
                    Reader entry = reader.readMessage();
                    String name = "";
                    Object value = null;
                    while (!entry.atEnd()) {
                        int entryTag = entry.readTag();
                        if (entryTag >>> 3 == 1 && (entryTag & 7) == WireSizes.WIRETYPE_LENGTH_DELIMITED) {
                            name = entry.readString();
                        } else if (entryTag >>> 3 == 2 && (entryTag & 7) == WireSizes.WIRETYPE_LENGTH_DELIMITED) {
                            value = decodeValue(entry.readMessage());
                        } else {
                            entry.skipField(entryTag);
                        }
                    }
                    if (value == null) {
                        throw new PreferenceErrorHandler.CorruptionException("a stored value without its kind", null);
                    }
                    entries.put(name, value);
                } else {
                    reader.skipField(tag);
                }
            }
            return new PreferenceMap(entries, true);
        } catch (PreferenceErrorHandler.CorruptionException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new PreferenceErrorHandler.CorruptionException("the stored preferences can't be read", e);
        }
    }

    private static Object decodeValue(Reader reader) {
        Object value = null;
        while (!reader.atEnd()) {
            int tag = reader.readTag();
            switch (tag) {
                case (1 << 3) | WireSizes.WIRETYPE_VARINT:
                    value = reader.readVarint() != 0L;
                    break;
                case (2 << 3) | WireSizes.WIRETYPE_FIXED32:
                    value = Float.intBitsToFloat(reader.readFixed32());
                    break;
                case (3 << 3) | WireSizes.WIRETYPE_VARINT:
                    value = (int) reader.readVarint();
                    break;
                case (4 << 3) | WireSizes.WIRETYPE_VARINT:
                    value = reader.readVarint();
                    break;
                case (5 << 3) | WireSizes.WIRETYPE_LENGTH_DELIMITED:
                    value = reader.readString();
                    break;
                case (6 << 3) | WireSizes.WIRETYPE_LENGTH_DELIMITED: {
                    Reader strings = reader.readMessage();
                    Set<String> set = new LinkedHashSet<>();
                    while (!strings.atEnd()) {
                        int stringTag = strings.readTag();
                        if (stringTag == ((1 << 3) | WireSizes.WIRETYPE_LENGTH_DELIMITED)) {
                            set.add(strings.readString());
                        } else {
                            strings.skipField(stringTag);
                        }
                    }
                    value = Collections.unmodifiableSet(set);
                    break;
                }
                case (7 << 3) | WireSizes.WIRETYPE_FIXED64:
                    value = Double.longBitsToDouble(reader.readFixed64());
                    break;
                case (8 << 3) | WireSizes.WIRETYPE_LENGTH_DELIMITED:
                    value = reader.readBytes();
                    break;
                default:
                    reader.skipField(tag);
            }
        }
        return value;
    }

    /** Reads protocol buffer wire format from a byte range; malformed input throws IllegalArgumentException. */
    private static final class Reader {
        private final byte[] bytes;
        private int pos;
        private final int limit;

        Reader(byte[] bytes, int pos, int limit) {
            this.bytes = bytes;
            this.pos = pos;
            this.limit = limit;
        }

        boolean atEnd() {
            return pos >= limit;
        }

        private byte next() {
            if (pos >= limit) {
                throw new IllegalArgumentException("truncated message");
            }
            return bytes[pos++];
        }

        long readVarint() {
            long result = 0L;
            for (int shift = 0; shift < 64; shift += 7) {
                byte b = next();
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IllegalArgumentException("malformed varint");
        }

        int readTag() {
            int tag = (int) readVarint();
            if (tag >>> 3 == 0) {
                throw new IllegalArgumentException("invalid tag");
            }
            return tag;
        }

        int readFixed32() {
            return (next() & 0xff) | (next() & 0xff) << 8 | (next() & 0xff) << 16 | (next() & 0xff) << 24;
        }

        long readFixed64() {
            return (readFixed32() & 0xffffffffL) | ((long) readFixed32()) << 32;
        }

        private int readLength() {
            long length = readVarint();
            if (length < 0L || length > limit - pos) {
                throw new IllegalArgumentException("truncated message");
            }
            return (int) length;
        }

        byte[] readBytes() {
            int length = readLength();
            byte[] result = new byte[length];
            System.arraycopy(bytes, pos, result, 0, length);
            pos += length;
            return result;
        }

        String readString() {
            int length = readLength();
            String result = new String(bytes, pos, length, StandardCharsets.UTF_8);
            pos += length;
            return result;
        }

        Reader readMessage() {
            int length = readLength();
            Reader result = new Reader(bytes, pos, pos + length);
            pos += length;
            return result;
        }

        void skipField(int tag) {
            switch (tag & 7) {
                case WireSizes.WIRETYPE_VARINT:
                    readVarint();
                    break;
                case WireSizes.WIRETYPE_FIXED64:
                    readFixed64();
                    break;
                case WireSizes.WIRETYPE_LENGTH_DELIMITED:
                    pos += readLength();
                    break;
                case WireSizes.WIRETYPE_FIXED32:
                    readFixed32();
                    break;
                // Protobuf's own parser skips group fields (wire types 3 and 4) in unknown data,
                // but this reader throws here instead, so decode reports such a file as corrupt.
                default:
                    throw new IllegalArgumentException("unsupported wire type " + (tag & 7));
            }
        }
    }
}
