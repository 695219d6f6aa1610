// Stand-in for the androidx.core.graphics.TypefaceCompat implementation entry
// createFromFontInfo(context, cancellationSignal, fonts, style), as DispatchRunnable calls it.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public interface TypefaceFactory {
    /** Builds one typeface from the provider's font files, or returns null when none loads. */
    Typeface createTypeface(Context context, FontRequest[] fonts, int style);
}
