// Stand-in for protobuf-lite's SchemaUtil: the helper that merges unknown fields.
package unnamed;

public final class SchemaHelpers {
    /** Appends the unknown fields of other to those of message. */
    public static void mergeUnknown(UnknownFieldSetUtil schema, Object message, Object other) {
        UnknownFields merged = schema.merge(schema.getFromMessage(message), schema.getFromMessage(other));
        schema.setToMessage(message, merged);
    }
}
