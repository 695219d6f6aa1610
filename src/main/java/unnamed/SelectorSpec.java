package unnamed;

/** The selector of a taught rule (ContactEntry.selector). */
public final class SelectorSpec extends SelectorDescriptor {
    public SelectorSpec(String resourceId, String text, DialerAction semanticLabel, Float xRatio, Float yRatio) {
        super(resourceId, text, semanticLabel, xRatio, yRatio);
    }
}
