/*
 * Caches decoded app icon bitmaps that are loaded from a Uri at a requested size. load builds a
 * key from the Uri and the size, and skips any key that failed in the last 60 seconds. It returns
 * a hit from the shared memoryCache, and otherwise decodes through decodeUri, which picks
 * ImageDecoder or two-pass BitmapFactory sampling by API level and finishes with scaleToFit.
 * Failures are timestamped in the failures map, which clearFailuresForUri and clearForUri prune by
 * key prefix. saveBitmap, getCacheFile and trimToSize form a separate PNG store, naming files by a
 * SHA-256 of the key and pruning the store to 16 MB after each write.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App icon cache: in-memory LRU (MemoryCache) for decoded icon bitmaps, PNG disk cache in
 * context.cacheDir/app-icon-cache (size limited in trimToSize), and a record of recent load failures.
 */
public final class AppIconCache {

    public static final AppIconCache INSTANCE = new AppIconCache();
    private static final String CACHE_DIR_NAME = "app-icon-cache";


    private static final long MAX_DISK_CACHE_BYTES = 16L * 1024L * 1024L; // 16MB

    public static final MemoryCache memoryCache;
    /**
     * Maps a memory cache key to the System.currentTimeMillis() of its last failed decode; load
     * treats entries younger than 60,000 ms as a cached miss.
     */
    public static final ConcurrentHashMap<String, Long> failures = new ConcurrentHashMap<>();

    static {
        // The budget is one eighth of the maximum heap, so a 512 MiB heap gives 67,108,864; the
        // cap keeps the int cast below from wrapping on very large heaps.
        long maxBytes = Runtime.getRuntime().maxMemory() / 8;
        if (maxBytes > Integer.MAX_VALUE) {
            maxBytes = Integer.MAX_VALUE;
        }
        memoryCache = new MemoryCache((int) maxBytes);
    }

    /** Clear memory and disk cache. */
    public static void clearCache(Context context) {
        memoryCache.evictAll();
        failures.clear();
        // Only the files inside the directory are deleted, not the directory itself; with a null
        // context only the memory cache and failure records are cleared.
        if (context != null) {
            File dir = new File(context.getCacheDir(), CACHE_DIR_NAME);
            // listFiles returns null when the directory does not exist, which skips the loop.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    //noinspection ResultOfMethodCallIgnored
                    f.delete();
                }
            }
        }
    }

    // === URI icon cache ===

    /** 清除该 Uri 所有尺寸的失败记录。 */
    public static void clearFailuresForUri(Uri uri) {
        // Keys have the form uri:<uri>:<width>:<height>, so this prefix matches every size
        // recorded for the Uri.
        String prefix = "uri:" + uri + ":";
        for (String key : new ArrayList<>(failures.keySet())) {
            if (key.startsWith(prefix)) {
                failures.remove(key);
            }
        }
    }

    /** 清除该 Uri 所有尺寸的内存缓存与失败记录。 */
    public static void clearForUri(Uri uri) {
        String prefix = "uri:" + uri + ":";
        // Each key is cast to String, so every key placed in memoryCache must be a String for this
        // loop to work.
        for (Object key : new ArrayList<>(memoryCache.snapshot().keySet())) {
            String cacheKey = (String) key;
            if (cacheKey.startsWith(prefix)) {
                memoryCache.remove(cacheKey);
            }
        }
        for (String key : new ArrayList<>(failures.keySet())) {
            if (key.startsWith(prefix)) {
                failures.remove(key);
            }
        }
    }

    /** 挂起函数入口：在 IO 调度器上执行 load。 */
    public static Object loadSuspend(Context context, Uri uri, int targetWidth, int targetHeight, SuspendLambdaBase continuation) {
        // Wraps the arguments in a DecodeCoroutine and hands it, with the caller's continuation,
        // to AppUtils.executeUndispatched on the IO dispatcher.
        return AppUtils.executeUndispatched(kotlinx.coroutines.Dispatchers.getIO(), new DecodeCoroutine(context, uri, targetWidth, targetHeight, null), continuation);
    }

    /** loadSuspend under the name the Kotlin suspend lambdas (SuspendTask) call. */
    public static Object loadBitmap(Context context, Uri uri, int targetWidth, int targetHeight, SuspendLambdaBase continuation) {
        return loadSuspend(context, uri, targetWidth, targetHeight, continuation);
    }


    /**
     * 按 Uri 与目标尺寸加载图标：60 秒内失败过的直接返回 null；
     * 否则先查内存缓存，未命中再解码并放入缓存。
     */
    public Bitmap load(Context appContext, Uri data, int targetWidth, int targetHeight) {
        // For Uri U at 96x96 the key is uri:U:96:96, so each size of the same Uri is cached and
        // throttled separately.
        String memoryCacheKey = "uri:" + data + ":" + targetWidth + ":" + targetHeight;
        Long lastFail = failures.get(memoryCacheKey);
        // A failure at time T makes every call before T + 60,000 ms return null without touching
        // the decoder; after that a retry is allowed.
        if (lastFail != null && System.currentTimeMillis() - lastFail < 60_000L) {
            return null;
        }
        Bitmap cached = (Bitmap) memoryCache.get(memoryCacheKey);
        if (cached != null) {
            return cached;
        }

        Bitmap bitmap;

        try {
            ContentResolver resolver = appContext.getContentResolver();
            // The clamp matters: with a target of 0, the sampling loop in decodeUri would keep
            // halving after the width reached 0, since 0 / 2 >= 0 stays true.
            int safeW = Math.max(1, targetWidth);
            int safeH = Math.max(1, targetHeight);
            bitmap = decodeUri(resolver, data, safeW, safeH);
        } catch (OutOfMemoryError oom) {
            data.toString();
            // On OutOfMemoryError every cached bitmap is dropped to free heap, and the key is then
            // recorded as a failure below.
            memoryCache.evictAll();
            bitmap = null;
        } catch (Throwable t) {
            t.getMessage();
            data.toString();
            bitmap = null;
        }

        // A thrown error and a null result from decodeUri are both recorded as failures.
        if (bitmap == null) {
            failures.put(memoryCacheKey, System.currentTimeMillis());
            return null;
        }

        // A success clears any stale failure record before caching.
        failures.remove(memoryCacheKey);
        memoryCache.put(memoryCacheKey, bitmap);
        return bitmap;
    }



    // === Internal ===

    /** 以 PNG 写入磁盘缓存；写入或限额整理失败时删除该文件。 */
    public static final void saveBitmap(Context context, String key, Bitmap bitmap) throws NoSuchAlgorithmException {
        File file = getCacheFile(context, key);

        File dir = file.getParentFile();
        if (dir == null) {
            return;
        }

        try {
            if (!dir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                dir.mkdirs();
            }
            // PNG is lossless, so the quality value 100 does not change the output.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // 写入后做 disk trim（全局目录限额）
            trimToSize(dir);
        } catch (Throwable t) {
            // Any failure, including one inside trimToSize, removes the file for this key so a
            // partial PNG is not left behind.
            file.delete();
        }
    }

    /** 缓存文件名为 key 的 SHA-256 十六进制串加 ".png"。 */
    public static File getCacheFile(Context context, String key) throws NoSuchAlgorithmException {
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        // SHA-256 yields 32 bytes, so the name is 64 lowercase hex characters plus .png, and the
        // same key always maps to the same file.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hashBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(hashBytes.length * 2);
        for (byte b : hashBytes) {
            // Masking with 0xFF turns a byte of -1 into 255, printed as ff, and %02x pads a byte
            // of 10 to 0a, so each byte takes exactly two characters.
            sb.append(String.format("%02x", b & 0xFF));
        }
        String fileName = sb.append(".png").toString();
        return new File(cacheDir, fileName);
    }

    /** 简单的磁盘限额：总大小超过 16MB 时，按排序后的顺序从前往后删除文件。 */
    public static void trimToSize(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Files are deleted in the order AppComparator(9) gives them, so that comparator decides
        // which files survive.
        AppComparator comparator = new AppComparator(9);
        Arrays.sort(files, comparator);
        long total = 0;
        List<File> sortedFiles = Arrays.asList(files);
        for (File file : sortedFiles) {
            total += file.length();
        }
        
        // Example: sorted sizes of 10 MB, 5 MB and 4 MB total 19 MB; the first file is deleted,
        // leaving 9 MB, which is within the 16 MB limit, so the loop stops.
        for (File file : sortedFiles) {
            if (total <= MAX_DISK_CACHE_BYTES) {
                break;
            }
            total -= file.length();
            file.delete();
        }
    }

    /**
     * Uri：Android 9+ 用 ImageDecoder 解码；旧版本用 BitmapFactory 按 2 的幂采样解码。
     * 解码失败返回 null，成功后再缩放到目标尺寸以内。
     */
    public final Bitmap decodeUri(ContentResolver resolver, Uri data, int targetWidth, int targetHeight) {
        // Both branches catch every Throwable and return null, so load sees a decode failure as a
        // null result rather than an exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28+：ImageDecoder
            Bitmap decodeBitmap;
            try {
                ImageDecoder.Source source = ImageDecoder.createSource(resolver, data);
                // SampleSizeDecoder receives the target size for the decode, and the result still
                // passes through scaleToFit.
                decodeBitmap = ImageDecoder.decodeBitmap(source, new SampleSizeDecoder(this, targetWidth, targetHeight));
            } catch (Throwable t) {
                return null;
            }
            return scaleToFit(decodeBitmap, targetWidth, targetHeight);
        } else {
            Bitmap decodeStream;
            try {
                BitmapFactory.Options o = new BitmapFactory.Options();
                // This first pass only fills outWidth and outHeight, without decoding pixels; the
                // stream is then closed and reopened for the real decode, because this pass has
                // consumed it.
                o.inJustDecodeBounds = true;
                // default 1:1
                int inSampleSize = 1;

                try (InputStream in = resolver.openInputStream(data)) {
                    if (in != null) {
                        BitmapFactory.decodeStream(in, null, o);
                    }
                }
                // A null stream or an unreadable header leaves the sizes at or below 0, which is
                // treated as a failed decode.
                if (o.outWidth <= 0 || o.outHeight <= 0) {
                    return null;
                }

                // 计算 inSampleSize（power-of-two）
                BitmapFactory.Options options = new BitmapFactory.Options();
                {
                    int w = o.outWidth;
                    int h = o.outHeight;
                    if (w > 0 && h > 0) {
                        int power = 1;
                        // Halves while both halved sides still reach the target. For example,
                        // 1024x768 with a 96x96 target goes 512x384, 256x192, 128x96, then stops
                        // because 64 < 96; that gives inSampleSize 8 and a bitmap of about 128x96,
                        // which scaleToFit reduces to 96x72.
                        while (w / 2 >= targetWidth && h / 2 >= targetHeight) {
                            w /= 2;
                            h /= 2;
                            power *= 2;
                        }
                        inSampleSize = Math.max(1, power);
                    }
                }
                options.inSampleSize = inSampleSize;

                try (InputStream in = resolver.openInputStream(data)) {
                    if (in == null) {
                        return null;
                    }
                    decodeStream = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Throwable t) {
                return null;
            }
            return decodeStream != null ? scaleToFit(decodeStream, targetWidth, targetHeight) : null;
        }
    }

    /**
     * 将位图按比例缩放到不超过 (targetWidth, targetHeight)，缩放后回收原图。
     * 说明：inSampleSize 只能做 2 的幂次缩放，这里做一次最终的精确缩放，
     * 以避免大尺寸图在存入 LruCache 前仍然远大于目标尺寸。
     */
    public static Bitmap scaleToFit(Bitmap src, int targetWidth, int targetHeight) {
        int sw = src.getWidth();
        int sh = src.getHeight();
        // Bitmaps that already fit are returned unchanged, so smaller images are never enlarged.
        if (sw <= targetWidth && sh <= targetHeight) {
            return src;
        }
        // The smaller ratio keeps the aspect ratio: 200x100 into 96x96 gives min(0.48, 0.96) =
        // 0.48 and a 96x48 result; the cast truncates, and the max keeps each side at least 1.
        float scale = Math.min((float) targetWidth / sw, (float) targetHeight / sh);
        int dw = Math.max(1, (int) (sw * scale));
        int dh = Math.max(1, (int) (sh * scale));
        Bitmap dst = Bitmap.createScaledBitmap(src, dw, dh, true);
        // The source is recycled only when a new bitmap was created, so callers must not use src
        // after a call that scaled it.
        if (dst != src) {
            src.recycle();
        }
        return dst;
    }


}
