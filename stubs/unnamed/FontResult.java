// Stand-in for androidx.core.provider.FontRequestWorker.TypefaceResult: a loaded typeface, or
// the result code of a failed load (0 means OK).
package unnamed;

import android.graphics.Typeface;

public class FontResult {
    public final Typeface typeface;
    public final int result;

    public FontResult(int result) {
        this.typeface = null;
        this.result = result;
    }

    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }
}
