// Stand-in for androidx.core.view.ContentInfoCompat.BuilderCompat31Impl: builds a platform
// android.view.ContentInfo (API 31). clipSource is the IME's content (InputContentInfoCompat's
// implementation, a ClipSource) where ResultDispatcher.commitContent reads it.
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoApi31Builder implements ContentInfoBuilder {
    public final ContentInfo.Builder platformBuilder;
    public Object clipSource;

    public ContentInfoApi31Builder(ClipData clip, int source) {
        this.platformBuilder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        platformBuilder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        platformBuilder.setExtras(extras);
    }

    @Override
    public Object build() {
        return platformBuilder.build();
    }
}
