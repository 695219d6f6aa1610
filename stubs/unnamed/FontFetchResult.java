// Stand-in for androidx.core.provider.FontRequestWorker.TypefaceResult, under the name
// ResultLoader gives a failed fetch.
package unnamed;

public final class FontFetchResult extends FontResult {
    public FontFetchResult(int result) {
        super(result);
    }
}
