// Stand-in for androidx.core.provider.FontRequestWorker.getFontSync, the entry ResultLoader calls:
// it is the app's FontRequestWorker's getFontSync.
package unnamed;

import android.content.Context;

import java.util.List;

public final class FontFetcher {
    /** Loads the typeface of requests (FontQuery items) keyed by key, from cache or provider. */
    public static FontResult fetch(String key, Context context, List<?> requests, int style) {
        return FontRequestWorker.getFontSync(key, context, (List) requests, style);
    }
}
