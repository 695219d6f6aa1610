// Stand-in for the read-only view of an array as a sequence of its values (kotlin
// ArraysKt.asSequence / asReadOnlyList): iterated lazily, never modified.
package unnamed;

public interface ValueSequence extends kotlin.sequences.Sequence<Object> {
}
