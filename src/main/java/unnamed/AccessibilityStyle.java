package unnamed;

/** Icon, tint and plate colour of a settings permission row (CategoryStyle is the one built). */
public class AccessibilityStyle {
    public final int drawableResId;
    public final int tintResId;
    public final int plateResId;

    public AccessibilityStyle(int drawableResId, int tintResId, int plateResId) {
        this.drawableResId = drawableResId;
        this.tintResId = tintResId;
        this.plateResId = plateResId;
    }
}
