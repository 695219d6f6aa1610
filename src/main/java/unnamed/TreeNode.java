package unnamed;

import java.util.List;

/**
 * One node of a captured window tree: class, view id, text, description and children.
 */
public final class TreeNode {
    public final String className;
    public final String viewId;
    public final String text;
    public final String description;
    public final List<TreeNode> children;

    public TreeNode(String className, String viewId, String text, String description, List<TreeNode> children) {
        this.className = className;
        this.viewId = viewId;
        this.text = text;
        this.description = description;
        this.children = children;
    }
}
