/*
 * Immutable screen rectangle of a node, given as four pixel edges that are set once in the
 * constructor; nothing checks that left ≤ right or top ≤ bottom.
 */
package unnamed;

/**
 * A node's bounds on screen, in pixels.
 */
public final class NodeBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public NodeBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
