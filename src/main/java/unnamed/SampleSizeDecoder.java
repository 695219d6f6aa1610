/*
 * Chooses a power-of-two sample size once the image header is decoded, so the decoded bitmap stays
 * at least the requested size. It then hands the decoder to ImageDecodeUtils for allocator and
 * color space setup.
 */
package unnamed;

import android.graphics.ImageDecoder;

/**
 * 解码头回调：按目标尺寸计算降采样率，并配置解码器。
 */
public final class SampleSizeDecoder implements ImageDecoder.OnHeaderDecodedListener {
    public final int reqWidth;
    public final int reqHeight;

    /** 需要显示的宽高越小，采样率越大。*/
    public SampleSizeDecoder(Object source, int reqWidth, int reqHeight) {
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
    }

    @Override
    public final void onHeaderDecoded(
            ImageDecoder decoder,
            ImageDecoder.ImageInfo info,
            ImageDecoder.Source source) {
        final int reqWidth = this.reqWidth;
        final int reqHeight = this.reqHeight;

        // 计算降采样系数（取 2 的倍数），以避免加载过多无用像素。
        // 采样后的宽高仍不小于 {@code reqWidth} 与 {@code reqHeight}。
        int rise = 1;
        int width = info.getSize().getWidth();
        int height = info.getSize().getHeight();

        // A non-positive width or height keeps the sample size at 1.
        if (width > 0 && height > 0) {
            // Height is halved only when the halved width still fits. Example: 4000x3000 with
            // 1000x1000 requested gives 2000x1500 (rise 2); then width 1000 fits but height 750
            // does not, so rise stays 2.
            while ((width /= 2) >= reqWidth
                    && (height /= 2) >= reqHeight) {
                rise *= 2;
            }
        }

        if (rise < 1) {
            rise = 1;
        }

        // 设置解码完成后的图片分辨率。
        decoder.setTargetSampleSize(rise);

        // 配置解码器的其他配置
        ImageDecodeUtils.configureAllocator(decoder);
        ImageDecodeUtils.configureColorSpace(decoder);
    }
}
