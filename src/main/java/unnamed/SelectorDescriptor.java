package unnamed;

/**
 * How a learned rule finds its control: the view id, else the text, else the position as
 * fractions of the screen; semanticLabel is the built-in meaning of its label, if any.
 */
public class SelectorDescriptor {
    public final String resourceId;
    public final String text;
    public final DialerAction semanticLabel;
    public final Float xRatio;
    public final Float yRatio;

    public SelectorDescriptor(String resourceId, String text, DialerAction semanticLabel, Float xRatio, Float yRatio) {
        this.resourceId = resourceId;
        this.text = text;
        this.semanticLabel = semanticLabel;
        this.xRatio = xRatio;
        this.yRatio = yRatio;
    }
}
