// Stand-in for protobuf-lite's Protobuf: the process-wide runtime that hands out the schema of each
// message class. EmptyRegistryProvider touches r90.c to make sure the runtime is set up.
package unnamed;

public final class r90 {
    public static final r90 c = new r90();

    private r90() {
    }
}
