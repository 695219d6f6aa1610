package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The in-memory LRU of decoded icon bitmaps (AppIconCache), sized by the bytes the bitmaps hold. */
public final class MemoryCache extends LruCache<String, Bitmap> {
    public MemoryCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
