// Stand-in for androidx.core.provider.FontRequest: a query to a downloadable-font provider
// (authority, package, query, certificates) and the id that keys its cached typeface.
package unnamed;

import java.util.List;

public class FontInfo {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    /** Accepted signing certificates of the provider: a list of certificate sets (byte[] each). */
    public final List<List<byte[]>> certificates;
    public final String id;

    public FontInfo(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        providerAuthority.getClass();
        providerPackage.getClass();
        query.getClass();
        certificates.getClass();
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
        this.id = providerAuthority + "-" + providerPackage + "-" + query;
    }
}
