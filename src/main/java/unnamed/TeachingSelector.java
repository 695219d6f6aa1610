package unnamed;

/**
 * What identifies a clicked node across screens (a teaching observation's selector): view id,
 * class, semantic tag, distance to the clickable ancestor and the center as fractions of the
 * screen. AccessibilityHelper builds it under the name NodeSignature.
 */
public class TeachingSelector {
    public final String viewId;
    public final String className;
    public final SemanticTag tag;
    public final int clickableDepth;
    public final Float centerX;
    public final Float centerY;

    public TeachingSelector(String viewId, String className, SemanticTag tag, int clickableDepth, Float centerX, Float centerY) {
        this.viewId = viewId;
        this.className = className;
        this.tag = tag;
        this.clickableDepth = clickableDepth;
        this.centerX = centerX;
        this.centerY = centerY;
    }
}
