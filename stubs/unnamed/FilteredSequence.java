// Stand-in for kotlin.sequences.FilteringSequence (as built by filter/filterNot).
package unnamed;

public final class FilteredSequence extends FilterSequence {
    public FilteredSequence(Object source, boolean expected, Object predicate) {
        super(source, expected, predicate);
    }
}
