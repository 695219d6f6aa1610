// Stand-in for androidx.core.view.ContentInfoCompat.BuilderCompat: builds the content passed to
// ViewStyler.performReceiveContent (a platform ContentInfo from API 31, else a
// ContentInfoCompatBuilder value).
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
