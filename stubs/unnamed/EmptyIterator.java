// The shared iterator over nothing (kotlin.collections.EmptyIterator, which the library keeps
// internal): EmptyIterator.INSTANCE.
package unnamed;

public final class EmptyIterator extends BaseListIterator {
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    private EmptyIterator() {
        super(java.util.Collections.emptyList(), 0);
    }
}
