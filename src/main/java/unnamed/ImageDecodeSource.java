package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;

import java.io.IOException;

/** Decodes an image uri into a software bitmap about as large as asked (see SampleSizeDecoder). */
public final class ImageDecodeSource {
    private ImageDecodeSource() {
    }

    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) throws IOException {
        ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
        return ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            new SampleSizeDecoder(null, reqWidth, reqHeight).onHeaderDecoded(decoder, info, src);
        });
    }
}
