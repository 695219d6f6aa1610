// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader: loads
// the emoji font named by a font request on a background thread (the work itself is
// DispatchRunnable case 8) and reports to the callback.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class EmojiFontLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontInfo request;
    /** The font-provider helper of the config (FontProviderHelper in AndroidX). */
    public final CallDiagnostics diagnostics;
    /** Receives onLoaded(metadata) or onFailed(error); null once released. */
    public CoroutineDelays callback;
    public ThreadPoolExecutor executor;

    public EmojiFontLoader(Context context, FontInfo request, CallDiagnostics diagnostics) {
        context.getClass();
        request.getClass();
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.request = request;
        this.diagnostics = diagnostics;
    }

    /** The first font file the provider answers for the request. */
    public FontRequest fetchRequest() {
        AlertDialogBuilder result;
        try {
            result = FontProviderHelper.queryFonts(this.context, Collections.singletonList(this.request));
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.themeResId != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.themeResId + ")");
        }
        FontFileInfo[] fonts = (FontFileInfo[]) ((List) result.params).get(0);
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Drops the callback and stops the loader's thread. */
    public void release() {
        synchronized (this.lock) {
            this.callback = null;
            ThreadPoolExecutor pool = this.executor;
            if (pool != null) {
                pool.shutdown();
            }
            this.executor = null;
        }
    }
}
