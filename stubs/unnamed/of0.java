// Stand-in for kotlin.sequences.Sequence: a lazily iterated sequence.
package unnamed;

public interface of0 extends kotlin.sequences.Sequence<Object> {
}
