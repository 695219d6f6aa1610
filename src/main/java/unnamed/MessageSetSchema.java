package unnamed;

/* Schema for messages that keep extensions next to their unknown fields. */
public final class MessageSetSchema implements WireSchema {

    /* Extension support; only null-checked here. */
    public final ExtensionSupport extensionSchema;
    /* Helper for the messages' unknown-field sets. */
    public final UnknownFieldSetUtil messageInfo;
    /* Prototype used to create new instances. */
    public final MessageBase defaultInstance;

    public MessageSetSchema(UnknownFieldSetUtil messageInfo, ExtensionSupport extensionSchema, MessageBase defaultInstance) {
        this.messageInfo = messageInfo;
        // A null extension support fails here at construction.
        extensionSchema.getClass();
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override // unnamed.WireSchema
    public final void writeTo(Object message, CallStateStore output) {
        extensionSchema.getClass();
        DefaultScale.checkMessage(message);
        throw null;
    }

    @Override // unnamed.WireSchema
    public final int hashCode(EventSource message) {
        messageInfo.getClass();
        UnknownFields unknownFields = message.unknownFields;
        // Hash and equality (below) both look only at the unknown fields, so they stay consistent.
        return unknownFields.hashCode();
    }

    @Override // unnamed.WireSchema
    public final void mergeFrom(Object message, Object other) {
        SchemaHelpers.mergeUnknown(messageInfo, message, other);
    }

    @Override // unnamed.WireSchema
    public final void makeImmutable(Object message) {
        messageInfo.getClass();
        UnknownFields unknownFields = ((EventSource) message).unknownFields;
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        extensionSchema.getClass();
        DefaultScale.checkMessage(message);
        throw null;
    }

    @Override // unnamed.WireSchema
    public final int getSerializedSize(EventSource message) {
        messageInfo.getClass();
        UnknownFields unknownFields = message.unknownFields;
        int cached = unknownFields.cachedSize;
        // -1 marks a size not yet computed; any other value is returned without rerunning the
        // loop.
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int index = 0; index < unknownFields.count; index++) {
            // The unsigned shift drops the three wire-type bits, leaving the field number. For
            // example, tag 26 gives field 3.
            int fieldNumber = unknownFields.tags[index] >>> 3;
            // Every value must be a ByteSeq, or this cast throws ClassCastException.
            ByteSeq bytes = (ByteSeq) unknownFields.values[index];
            // two tag-1 markers, field 2 holding the number, field 3 holding the bytes
            size += (WireSizes.tagSize(1) * 2) + WireSizes.tagSize(2) + WireSizes.varintSize(fieldNumber) + WireSizes.bytesFieldSize(3, bytes);
        }
        // An empty set stores 0, so later calls also skip the loop.
        unknownFields.cachedSize = size;
        return size;
    }

    @Override // unnamed.WireSchema
    public final boolean isInitialized(Object message) {
        extensionSchema.getClass();
        DefaultScale.checkMessage(message);
        throw null;
    }

    @Override // unnamed.WireSchema
    public final boolean equals(EventSource first, EventSource second) {
        messageInfo.getClass();
        return first.unknownFields.equals(second.unknownFields);
    }

    @Override
    public final void parseFrom(Object message, FieldReader input, EmptyRegistryProvider extensionRegistry) {
        messageInfo.getClass();
        UnknownFieldSetUtil.getUnknownFields(message);
        extensionSchema.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override // unnamed.WireSchema
    public final EventSource getDefaultInstance() {
        MessageBase prototype = defaultInstance;
        return prototype instanceof EventSource ? ((EventSource) prototype).freshInstance() : ((BaseHandler) ((EventSource) prototype).invokeMethod(5)).create();
    }
}
