// Stand-in for androidx.core.provider.FontsContractCompat.FontInfo: one font file answered by a
// font provider (its uri, collection index, weight, italic flag, variation settings and result
// code).
package unnamed;

import android.net.Uri;

public class FontRequest {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;
    public final int resultCode;
    public final String variationSettings;

    public FontRequest(Uri uri, int ttcIndex, int weight, boolean italic, String variationSettings, int resultCode) {
        uri.getClass();
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.variationSettings = variationSettings;
        this.resultCode = resultCode;
    }
}
