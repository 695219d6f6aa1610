// Stand-in for protobuf-lite's ExtensionSchema: extension handling of a message schema. MessageSetSchema only
// checks that one is present; messages here carry no extensions.
package unnamed;

public abstract class ExtensionSupport {
}
