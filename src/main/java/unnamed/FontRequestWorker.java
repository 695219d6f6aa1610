/*
 * Loads a typeface for a list of font requests synchronously and memoizes it in a shared cache.
 * buildKey turns the requests' ids and a family id into the cache key. getFontSync checks the
 * cache, then queries the font provider and folds the query status and per-file result codes into
 * one result code. On success it builds the typeface through TypefaceFontUtils.implementation and
 * stores it under that key. A single-worker executor, a lock object and a pending-request map are
 * also exposed as static shared state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestWorker {

    /**
     * Shared by every caller; getFontSync reads it and writes only successfully built typefaces to
     * it, keyed by the string from buildKey.
     */
    public static final TypefaceCache TYPEFACE_CACHE = new TypefaceCache(16);
    public static final ThreadPoolExecutor FONT_EXECUTOR;
    public static final Object LOCK = new Object();
    public static final PendingRequestMap PENDING_REQUESTS = new PendingRequestMap(0);

    static {
        final FontThreadFactory threadFactory = new FontThreadFactory();
        // Core size 0 with an unbounded queue means tasks are queued and run one at a time on a
        // single worker thread, which exits after 10 seconds idle.
        FONT_EXECUTOR = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(),
                threadFactory);
        FONT_EXECUTOR.allowCoreThreadTimeOut(true);
    }

    /**
     * Each entry contributes id-familyId, joined by semicolons with no trailing separator; for
     * family 3 and entries with ids a and b the key is a-3;b-3.
     */
    public static String buildKey(int familyId, List list) {
        final StringBuilder sb = new StringBuilder();
        final int size = list.size();
        int i = 0;
        while (i < size) {
            sb.append(((FontInfo) list.get(i)).id).append("-").append(familyId);
            if (i < size - 1) {
                sb.append(";");
            }
            i++;
        }
        return sb.toString();
    }

    /**
     * Failures come back as FontResult codes rather than exceptions. The outer trace section
     * opened here is closed by the outer finally on every return path, including the cache hit.
     */
    public static FontResult getFontSync(String key, Context app, List fontRequests, int style) {
        TypefaceCache cache = FontRequestWorker.TYPEFACE_CACHE;
        TraceUtil.beginTrace("getFontSync");

        try {
            Typeface cached = (Typeface) cache.get(key);
            if (cached != null) {
                return new FontResult(cached);
            }
            final AlertDialogBuilder fonts;
            try {
                fonts = FontProviderHelper.queryFonts(app, fontRequests);
            } catch (final PackageManager.NameNotFoundException e) {
                // A provider package that cannot be resolved is reported as code -1.
                return new FontResult(-1);
            }
            final List fontFamilies = (List) fonts.params;
            final int fontStatus = fonts.themeResId;
            int resultCode;
            // Status 0 means the query succeeded, but only the first family's files are checked.
            // Null or empty gives 1; otherwise the first nonzero file code wins, negatives
            // becoming -3. For codes 0, 2, -1 the loop stops at 2.
            if (fontStatus == 0) {
                final FontFileInfo[] infos = (FontFileInfo[]) fontFamilies.get(0);
                if (infos == null || infos.length == 0) {
                    resultCode = 1;
                } else {
                    resultCode = 0;
                    for (final FontFileInfo info : infos) {
                        final int code = info.resultCode;
                        if (code != 0) {
                            resultCode = (code < 0) ? -3 : code;
                            break;
                        }
                    }
                }
            } else {
                // Query status 1 maps to -2; any other nonzero status maps to -3.
                resultCode = (fontStatus == 1) ? -2 : -3;
            }
            if (resultCode != 0) {
                return new FontResult(resultCode);
            }
            Typeface build;
            // The fallback builder needs API 29 and more than one family; otherwise only the first
            // family's files are used.
            if (fontFamilies.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                final StringUtils impl = TypefaceFontUtils.implementation;
                TraceUtil.beginTrace("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    build = TypefaceFontUtils.implementation.createFromFontInfoWithFallback(app, fontFamilies, style);
                } finally {
                    // Closes the inner section here so the outer finally closes the outer one;
                    // sections must end in reverse order of opening.
                    Trace.endSection();
                }
            } else {
                final FontFileInfo[] list = (FontFileInfo[]) fontFamilies.get(0);
                final StringUtils impl2 = TypefaceFontUtils.implementation;
                TraceUtil.beginTrace("TypefaceCompat.createFromFontInfo");
                try {
                    build = TypefaceFontUtils.implementation.createFromFontInfo(app, list, style);
                } finally {
                    Trace.endSection();
                }
            }
            // Only a non-null typeface is cached; a null build is reported as -3 and the next call
            // queries again.
            if (build != null) {
                cache.put(key, build);
                return new FontResult(build);
            }
            return new FontResult(-3);
        } finally {
            Trace.endSection();
        }
    }
}
