// Stand-in for kotlin.jvm.internal.markers.KMutableCollection: marks a Java collection type that Kotlin maps.
package unnamed;

public interface MutableCollectionMarker extends kotlin.jvm.internal.markers.KMutableCollection {
}
