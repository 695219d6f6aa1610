// Stand-in for kotlin.sequences.SequencesKt.filter.
package unnamed;

public final class SequenceOps {
    public static FilterSequence filter(Object sequence, Object predicate) {
        return new FilterSequence(sequence, true, predicate);
    }
}
