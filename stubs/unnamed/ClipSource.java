// Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat's implementation: content an
// IME commits (platform InputContentInfo): its content Uri, description and link Uri;
// requestPermission() asks for the temporary read permission, getData() unwraps the platform
// object.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ClipSource {
    public final InputContentInfo info;

    public ClipSource(InputContentInfo info) {
        this.info = info;
    }

    public void requestPermission() {
        info.requestPermission();
    }

    public Object getData() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
