// Stand-in for kotlin.sequences.Sequence: a lazily iterated sequence. It is also the ValueSequence
// that asReadOnlyList returns, so the first commit's EmptySequence is the empty one.
package unnamed;

public interface of0 extends ValueSequence {
}
