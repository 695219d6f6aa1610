/*
 * Immutable copy of one node: its text, description, view id, class, three flags and bounds, plus
 * its child snapshots. This lets a tree be read after the live nodes are gone. The constructor
 * only assigns the fields and checks none of them.
 */
package unnamed;

import java.util.List;

/**
 * A copy of an accessibility node and its subtree, kept after the nodes are recycled.
 */
public class NodeSnapshot {
    public final String text;
    public final String contentDescription;
    public final String viewIdResourceName;
    public final String className;
    public final boolean clickable;
    public final boolean editable;
    public final boolean selected;
    public final NodeBounds bounds;
    /**
     * NodeTraversal iterates this list without a null check, so a snapshot passed there needs a
     * non-null list, empty for a leaf.
     */
    public final List<? extends NodeSnapshot> children;

    public NodeSnapshot(String text, String contentDescription, String viewIdResourceName, String className,
            boolean clickable, boolean editable, boolean selected, NodeBounds bounds, List<? extends NodeSnapshot> children) {
        this.text = text;
        this.contentDescription = contentDescription;
        this.viewIdResourceName = viewIdResourceName;
        this.className = className;
        this.clickable = clickable;
        this.editable = editable;
        this.selected = selected;
        this.bounds = bounds;
        this.children = children;
    }
}
