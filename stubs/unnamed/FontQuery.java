// Stand-in for androidx.core.provider.FontRequest, under the name ResultLoader gives it (a
// FontInfo, so FontRequestWorker reads its id).
package unnamed;

import java.util.List;

public final class FontQuery extends FontInfo {
    public FontQuery(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        super(providerAuthority, providerPackage, query, certificates);
    }
}
