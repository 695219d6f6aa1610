// Stand-in for protobuf-lite's Schema<T> (com.google.protobuf.Schema): the per-message-type
// operations, with the signatures its implementation MessageSetSchema overrides.
package unnamed;

public interface WireSchema {
    /** Writes message to the output. */
    void writeTo(Object message, CallStateStore output);

    int hashCode(EventSource message);

    /** Merges the fields of other into message. */
    void mergeFrom(Object message, Object other);

    void makeImmutable(Object message);

    int getSerializedSize(EventSource message);

    boolean isInitialized(Object message);

    boolean equals(EventSource first, EventSource second);

    void parseFrom(Object message, FieldReader input, EmptyRegistryProvider extensionRegistry);

    /** A new mutable instance of the message type. */
    EventSource getDefaultInstance();
}
