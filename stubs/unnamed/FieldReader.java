// Stand-in for protobuf-lite's Reader (com.google.protobuf.Reader): the field-by-field input that
// WireSchema.parseFrom reads from. The only schema here (n30) never reads from it.
package unnamed;

public interface FieldReader {
}
