// Stand-in for kotlin.sequences.DropTakeSequence, which kotlin-stdlib keeps internal: a sequence
// that can drop its first n elements.
package unnamed;

import kotlin.sequences.Sequence;

public interface DropTakeSequence extends Sequence<Object> {
    Sequence<Object> a(int n);
}
