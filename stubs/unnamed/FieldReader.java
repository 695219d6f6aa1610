// Stand-in for protobuf-lite's Reader (com.google.protobuf.Reader): the field-by-field input that
// WireSchema.parseFrom reads from. The only schema here (MessageSetSchema) never reads from it.
package unnamed;

public interface FieldReader {
}
