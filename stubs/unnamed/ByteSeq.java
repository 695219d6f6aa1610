// Stand-in for protobuf-lite's ByteString as the value type of unknown (message-set) fields.
package unnamed;

public final class ByteSeq extends ByteSequence {
    public ByteSeq(byte[] bytes) {
        super(bytes);
    }
}
