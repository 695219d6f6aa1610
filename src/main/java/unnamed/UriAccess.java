package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Keeps read access to a picked photo across restarts (a persistable grant where one was given). */
public final class UriAccess {
    public static Context context;

    private UriAccess() {
    }

    /** Takes the persistable read grant of a content uri; file uris (the app's own copies) need none. */
    public static void ensureAccess(Uri uri) {
        if (context != null && "content".equals(uri.getScheme())) {
            context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
