// Stand-in for androidx.core.provider.FontsContractCompat.FontInfo, under the name
// FontRequestWorker gives the files of a provider answer (same fields as FontRequest).
package unnamed;

import android.net.Uri;

public final class FontFileInfo extends FontRequest {
    public FontFileInfo(Uri uri, int ttcIndex, int weight, boolean italic, String variationSettings, int resultCode) {
        super(uri, ttcIndex, weight, italic, variationSettings, resultCode);
    }
}
