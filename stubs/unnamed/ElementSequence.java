// Stand-in for kotlin.sequences.Sequence: the sequence interface of MultiSourceIterable.
package unnamed;

public interface ElementSequence extends ValueSequence {
}
