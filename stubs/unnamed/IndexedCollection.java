// Stand-in for kotlin.jvm.internal.markers.KMutableList: marks a Java collection type that Kotlin maps.
package unnamed;

public interface IndexedCollection extends kotlin.jvm.internal.markers.KMutableList {
}
