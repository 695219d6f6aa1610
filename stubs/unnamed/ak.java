// Stand-in for kotlin.sequences.DropTakeSequence: a sequence that can drop its first n elements.
package unnamed;

public interface ak extends of0 {
    of0 a(int n);
}
