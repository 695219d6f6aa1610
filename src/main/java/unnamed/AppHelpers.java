package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * A merged class of static helpers.
 *
 * Library statics:
 *   checkArity(arity, block)        = kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity
 *   startUnintercepted(block, receiver, completion) = kotlin.coroutines.intrinsics
 *                                     startCoroutineUninterceptedOrReturn (the block runs in the
 *                                     caller's frame, returning its result or COROUTINE_SUSPENDED)
 *
 * App static: getCompatApkFile(context), the OPPO/OnePlus compatibility component's APK, ready to
 * be shared with the package installer.
 */
public final class AppHelpers {

    /** Name of the compatibility component's APK, in the app's assets and in the cache copy. */
    public static final String COMPAT_APK_NAME = "oplus-compat.apk";

    private AppHelpers() {
    }

    public static Object checkArity(int arity, Object block) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object startUnintercepted(Object block, Object receiver, Continuation completion) {
        return ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, completion);
    }

    /**
     * The compatibility APK in the app's cache (cache/compat/oplus-compat.apk), copied there from
     * the app's assets when the copy is missing. Throws FileNotFoundException when the app ships
     * no such asset.
     */
    public static File getCompatApkFile(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), "compat");
        File apk = new File(dir, COMPAT_APK_NAME);
        if (apk.isFile() && apk.length() > 0) {
            return apk;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new FileNotFoundException(dir.getPath());
        }
        File partial = new File(dir, COMPAT_APK_NAME + ".part");
        try (InputStream in = context.getAssets().open(COMPAT_APK_NAME);
             OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        if (!partial.renameTo(apk)) {
            throw new IOException("cannot move " + partial + " to " + apk);
        }
        return apk;
    }
}
