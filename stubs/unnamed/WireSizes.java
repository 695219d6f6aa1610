// Stand-in for the size computations of protobuf's CodedOutputStream (computeTagSize,
// computeUInt32SizeNoTag, computeBytesSize...) plus the few raw writes that go with them, for the
// protocol buffer wire format.
package unnamed;

import java.io.OutputStream;

public final class WireSizes {
    public static final int WIRETYPE_VARINT = 0;
    public static final int WIRETYPE_FIXED64 = 1;
    public static final int WIRETYPE_LENGTH_DELIMITED = 2;
    public static final int WIRETYPE_FIXED32 = 5;

    public static int makeTag(int fieldNumber, int wireType) {
        return fieldNumber << 3 | wireType;
    }

    /** Bytes taken by the tag of fieldNumber. */
    public static int tagSize(int fieldNumber) {
        return varintSize(makeTag(fieldNumber, 0));
    }

    /** Bytes of value as an unsigned 32-bit varint. */
    public static int varintSize(int value) {
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    /** A length prefix followed by length bytes. */
    public static int lengthDelimitedSize(int length) {
        return varintSize(length) + length;
    }

    /** A whole bytes field: tag, length and the bytes. */
    public static int bytesFieldSize(int fieldNumber, ByteSequence value) {
        return tagSize(fieldNumber) + lengthDelimitedSize(value.size());
    }

    public static void writeVarint(OutputStream out, long value) {
        try {
            while ((value & ~0x7FL) != 0L) {
                out.write((int) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            out.write((int) value);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void writeTag(OutputStream out, int fieldNumber, int wireType) {
        writeVarint(out, makeTag(fieldNumber, wireType) & 0xffffffffL);
    }

    public static void writeFixed32(OutputStream out, int value) {
        try {
            out.write(value & 0xff);
            out.write((value >>> 8) & 0xff);
            out.write((value >>> 16) & 0xff);
            out.write((value >>> 24) & 0xff);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void writeFixed64(OutputStream out, long value) {
        writeFixed32(out, (int) value);
        writeFixed32(out, (int) (value >>> 32));
    }
}
