// Stand-in for protobuf-lite's GeneratedMessageLite: base of generated messages. Messages here
// carry only unknown fields (as MessageSetSchema, the message-set schema, sees them); the generated subclass
// supplies its instances and builder through invokeMethod (protobuf's dynamicMethod).
package unnamed;

public abstract class EventSource implements MessageBase {
    // Method numbers passed to invokeMethod, in protobuf's MethodToInvoke order counted from 1.
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;

    public UnknownFields unknownFields = UnknownFields.getDefaultInstance();

    /** protobuf's dynamicMethod: NEW_MUTABLE_INSTANCE gives a new message, NEW_BUILDER a BaseHandler. */
    public abstract Object invokeMethod(int method);

    /** A new empty, mutable message of the same type. */
    public EventSource freshInstance() {
        return (EventSource) invokeMethod(NEW_MUTABLE_INSTANCE);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other != null && other.getClass() == getClass()
                && unknownFields.equals(((EventSource) other).unknownFields);
    }

    @Override
    public int hashCode() {
        return unknownFields.hashCode();
    }
}
