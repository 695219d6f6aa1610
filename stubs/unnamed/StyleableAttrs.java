// Stand-in for the androidx.core R.styleable arrays of <gradient> complex colours: gradientColor
// (startColor 0, endColor 1, type 2, centerX 3, centerY 4, gradientRadius 5, tileMode 6,
// centerColor 7, startX 8, startY 9, endX 10, endY 11) and gradientColorItem (color 0, offset 1),
// with the platform attribute ids in ascending order as obtainAttributes needs.
package unnamed;

public final class StyleableAttrs {
    public static final int[] gradientColor = {
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX,
            android.R.attr.startY, android.R.attr.endX, android.R.attr.endY,
    };

    public static final int[] gradientColorItem = {android.R.attr.color, android.R.attr.offset};
}
