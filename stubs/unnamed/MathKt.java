// Stand-in for kotlin.collections.MapsKt.mapCapacity (named MathKt by its caller): the HashMap
// capacity for an expected size.
package unnamed;

public final class MathKt {
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
