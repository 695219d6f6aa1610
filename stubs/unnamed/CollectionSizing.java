// Stand-in for kotlin.collections.MapsKt.mapCapacity: the HashMap capacity for an expected size.
package unnamed;

public final class CollectionSizing {
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
