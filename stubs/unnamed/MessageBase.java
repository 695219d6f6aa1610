// Stand-in for protobuf-lite's MessageLite: a protocol message. Its default instance is the
// prototype a schema creates new messages from.
package unnamed;

public interface MessageBase {
}
