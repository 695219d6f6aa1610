// Stand-in for kotlin.collections.Iterable as the owner of the `Iterable::iterator` function
// reference (flatten): something with an iterator.
package unnamed;

public interface IterableSource extends Iterable<Object> {
}
