// Stand-in for protobuf-lite's ExtensionRegistryFactory: a holds the full (non-lite) extension
// registry class when it is on the class path, else null.
package unnamed;

public final class ExtensionRegistryFactory {
    public static final Class a = reflectExtensionRegistry();

    private static Class reflectExtensionRegistry() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (Throwable e) {
            return null;
        }
    }
}
