// Stand-in for the com.google.android.material R.styleable arrays the shape and text code reads:
// LINE_HEIGHT_ATTRS (MaterialTextAppearance: index 2 android:lineHeight, 4 app:lineHeight), ATTRS
// (ShapeAppearance: cornerFamily, cornerFamilyBottomLeft, cornerFamilyBottomRight,
// cornerFamilyTopLeft, cornerFamilyTopRight, cornerSize, cornerSizeBottomLeft,
// cornerSizeBottomRight, cornerSizeTopLeft, cornerSizeTopRight) and STYLE_ATTRS (shapeAppearance,
// shapeAppearanceOverlay). The app's own attrs are looked up by name in the app's R.attr; one the
// app does not declare is 0 and reads as absent.
package unnamed;

public final class ShapeAttrs {
    public static final int[] LINE_HEIGHT_ATTRS = {
            android.R.attr.textSize,
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            appAttr("fontVariationSettings"),
            appAttr("lineHeight"),
    };

    public static final int[] ATTRS = {
            appAttr("cornerFamily"),
            appAttr("cornerFamilyBottomLeft"),
            appAttr("cornerFamilyBottomRight"),
            appAttr("cornerFamilyTopLeft"),
            appAttr("cornerFamilyTopRight"),
            appAttr("cornerSize"),
            appAttr("cornerSizeBottomLeft"),
            appAttr("cornerSizeBottomRight"),
            appAttr("cornerSizeTopLeft"),
            appAttr("cornerSizeTopRight"),
    };

    public static final int[] STYLE_ATTRS = {
            appAttr("shapeAppearance"),
            appAttr("shapeAppearanceOverlay"),
    };

    /** The app's attribute id of that name, 0 when it declares none. */
    public static int appAttr(String name) {
        try {
            return Class.forName("com.dalneria.launcher.R$attr").getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
