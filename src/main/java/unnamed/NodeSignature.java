package unnamed;

/**
 * A TeachingSelector under the name AccessibilityHelper builds it by.
 */
public final class NodeSignature extends TeachingSelector {

    public NodeSignature(String viewId, String className, SemanticTag tag, int clickableDepth, Float centerX, Float centerY) {
        super(viewId, className, tag, clickableDepth, centerX, centerY);
    }

    /** Bits of mask keep sig's value: 1 viewId, 2 className, 4 tag, 8 depth, 16 centerX, 32 centerY. */
    public static NodeSignature copy(NodeSignature sig, String viewId, String className, SemanticTag tag,
            int clickableDepth, Float centerX, Float centerY, int mask) {
        return new NodeSignature((mask & 1) != 0 ? sig.viewId : viewId, (mask & 2) != 0 ? sig.className : className,
                (mask & 4) != 0 ? sig.tag : tag, (mask & 8) != 0 ? sig.clickableDepth : clickableDepth,
                (mask & 16) != 0 ? sig.centerX : centerX, (mask & 32) != 0 ? sig.centerY : centerY);
    }
}
