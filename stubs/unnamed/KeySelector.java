// Stand-in for kotlin.jvm.functions.Function1 used as a key selector (distinctBy/sortedBy).
package unnamed;

public interface KeySelector extends Transformer {
}
