package unnamed;

/** The style AccessibilityHelper.styleFor gives a permission type. */
public final class CategoryStyle extends AccessibilityStyle {
    public CategoryStyle(int drawableResId, int tintResId, int plateResId) {
        super(drawableResId, tintResId, plateResId);
    }
}
