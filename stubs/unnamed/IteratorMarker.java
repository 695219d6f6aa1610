// Stand-in for kotlin.jvm.internal.markers.KMappedMarker: marks a Java collection type that Kotlin maps.
package unnamed;

public interface IteratorMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
