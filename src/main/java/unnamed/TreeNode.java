package unnamed;

import java.util.List;

/**
 * A node of a window tree captured by SelectToSpeakService.b0: a NodeSnapshot under the name
 * AccessibilityNodeMatchers reads it by, whose children are TreeNodes too.
 */
public final class TreeNode extends NodeSnapshot {

    public TreeNode(String text, String contentDescription, String viewIdResourceName, String className, boolean clickable,
            boolean editable, boolean selected, NodeBounds bounds, List<TreeNode> children) {
        super(text, contentDescription, viewIdResourceName, className, clickable, editable, selected, bounds, children);
    }
}
