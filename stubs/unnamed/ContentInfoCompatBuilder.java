// Stand-in for androidx.core.view.ContentInfoCompat.BuilderCompatImpl (before API 31): the content
// values (clip, source, flags, link Uri, extras); build() gives the finished content, a copy.
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * build() copies the values without checks, unlike androidx, whose build throws on a null clip.
 */
public final class ContentInfoCompatBuilder implements ContentInfoBuilder {
    public ClipData clip;
    public int source;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object build() {
        ContentInfoCompatBuilder content = new ContentInfoCompatBuilder();
        content.clip = clip;
        content.source = source;
        content.flags = flags;
        content.linkUri = linkUri;
        content.extras = extras;
        return content;
    }

    @Override
    public String toString() {
        return "ContentInfoCompat{clip=" + clip + ", source=" + source + ", flags=" + flags
                + ", linkUri=" + linkUri + ", extras=" + extras + "}";
    }
}
