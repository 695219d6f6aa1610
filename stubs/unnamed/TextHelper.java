// Stand-in for androidx.appcompat.widget.AppCompatTextHelper (its font state): the text style, the
// typeface of a font loaded for the view, and whether an async font load is still awaited
// (TypefaceApplier applies the loaded font only then).
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TextHelper {
    public final TextView view;
    /** Typeface.NORMAL/BOLD/ITALIC bits of the text style. */
    public int style;
    public Typeface fontTypeface;
    public boolean asyncFontPending;

    public TextHelper(TextView view) {
        this.view = view;
        Typeface current = view.getTypeface();
        this.style = current != null ? current.getStyle() : Typeface.NORMAL;
    }

}
