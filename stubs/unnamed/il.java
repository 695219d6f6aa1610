// Stand-in for kotlin.collections.EmptyIterator: il.b is the shared iterator over nothing.
package unnamed;

public final class il extends BaseListIterator {
    public static final il b = new il();

    private il() {
        super(java.util.Collections.emptyList(), 0);
    }
}
