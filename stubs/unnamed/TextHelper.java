// Stand-in for androidx.appcompat.widget.AppCompatTextHelper (its font state): the text style, the
// typeface of a font loaded for the view, and whether an async font load is still awaited
// (TypefaceApplier applies the loaded font only then).
package unnamed;

import android.graphics.Typeface;

public final class TextHelper {
    /** Typeface.NORMAL/BOLD/ITALIC bits of the text style. */
    public int style;
    public Typeface fontTypeface;
    public boolean asyncFontPending;

}
