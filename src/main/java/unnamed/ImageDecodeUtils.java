package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;

/** Decoder settings of the contact photos: software bitmaps (drawn and saved freely) in sRGB. */
public final class ImageDecodeUtils {
    private ImageDecodeUtils() {
    }

    public static void configureAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void configureColorSpace(ImageDecoder decoder) {
        decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
    }
}
