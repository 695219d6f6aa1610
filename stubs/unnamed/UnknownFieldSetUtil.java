// Stand-in for protobuf-lite's UnknownFieldSetLiteSchema: reads, replaces and merges the unknown
// field sets of EventSource messages.
package unnamed;

public class UnknownFieldSetUtil {
    public UnknownFields getFromMessage(Object message) {
        return ((EventSource) message).unknownFields;
    }

    public void setToMessage(Object message, UnknownFields fields) {
        ((EventSource) message).unknownFields = fields;
    }

    /** first followed by second; first itself when second is empty. */
    public UnknownFields merge(UnknownFields first, UnknownFields second) {
        if (second.count == 0) {
            return first;
        }
        return UnknownFields.mutableCopyOf(first, second);
    }

    /** The message's own mutable set, replacing the shared empty default first (getBuilderFromMessage). */
    public static UnknownFields getUnknownFields(Object message) {
        EventSource source = (EventSource) message;
        UnknownFields fields = source.unknownFields;
        if (fields == UnknownFields.getDefaultInstance()) {
            fields = UnknownFields.newInstance();
            source.unknownFields = fields;
        }
        return fields;
    }
}
