// Stand-in for protobuf-lite's UnknownFieldSetLiteSchema as MessageSetSchema calls it: hands a message its own
// changeable set of unknown fields.
package unnamed;

public class UnknownFieldSetUtil {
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
