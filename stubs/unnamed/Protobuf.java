// Stand-in for protobuf-lite's Protobuf: the process-wide runtime that hands out the schema of each
// message class. EmptyRegistryProvider touches Protobuf.c to make sure the runtime is set up.
package unnamed;

public final class Protobuf {
    public static final Protobuf c = new Protobuf();

    private Protobuf() {
    }
}
