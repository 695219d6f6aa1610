// Stand-in for androidx.core.graphics.TypefaceCompatBaseImpl (API 29+ path of
// TypefaceCompatApi29Impl): builds typefaces from font-provider files with
// android.graphics.fonts.Font / FontFamily / Typeface.CustomFallbackBuilder.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.List;

public class TypefaceCompatBaseImpl extends StringUtils implements TypefaceFactory {

    /** A font this implementation can give without opening the file (none here), or null. */
    public Font createFont(FontRequest font) {
        return null;
    }

    /** The font of one provider entry: from createFont, or read from the provider's file. */
    public final Font loadFont(Context context, FontRequest font) throws IOException {
        Font direct = createFont(font);
        if (direct != null) {
            return direct;
        }
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(font.uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            Font.Builder builder = new Font.Builder(pfd)
                    .setWeight(font.weight)
                    .setSlant(font.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                    .setTtcIndex(font.ttcIndex);
            if (font.variationSettings != null && !font.variationSettings.isEmpty()) {
                builder.setFontVariationSettings(font.variationSettings);
            }
            return builder.build();
        }
    }

    /** The fonts of one family that load; null when none does. */
    public final FontFamily buildFamily(Context context, FontRequest[] fonts) {
        FontFamily.Builder family = null;
        for (FontRequest info : fonts) {
            try {
                Font font = loadFont(context, info);
                if (font == null) {
                    continue;
                }
                if (family == null) {
                    family = new FontFamily.Builder(font);
                } else {
                    family.addFont(font);
                }
            } catch (IOException | IllegalArgumentException e) {
                // A file that cannot be read is skipped, like a missing one.
            }
        }
        return family == null ? null : family.build();
    }

    /** The font of family closest to style (bit 0 bold, bit 1 italic). */
    public static FontStyle closestStyle(FontFamily family, int style) {
        FontStyle wanted = new FontStyle((style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        Font best = family.getFont(0);
        int bestScore = score(best.getStyle(), wanted);
        for (int i = 1; i < family.getSize(); i++) {
            Font candidate = family.getFont(i);
            int s = score(candidate.getStyle(), wanted);
            if (s < bestScore) {
                best = candidate;
                bestScore = s;
            }
        }
        return best.getStyle();
    }

    private static int score(FontStyle a, FontStyle b) {
        return Math.abs(a.getWeight() - b.getWeight()) / 100 + (a.getSlant() == b.getSlant() ? 0 : 2);
    }

    public Typeface createFromFontInfo(Context context, FontRequest[] fonts, int style) {
        FontFamily family = buildFamily(context, fonts);
        if (family == null) {
            return null;
        }
        return new Typeface.CustomFallbackBuilder(family).setStyle(closestStyle(family, style)).build();
    }

    /** One typeface from several families (each a FontRequest[]), the first one preferred. */
    public Typeface createFromFontInfoWithFallback(Context context, List<?> families, int style) {
        Typeface.CustomFallbackBuilder builder = null;
        FontFamily first = null;
        for (Object item : families) {
            FontFamily family = buildFamily(context, (FontRequest[]) item);
            if (family == null) {
                continue;
            }
            if (builder == null) {
                builder = new Typeface.CustomFallbackBuilder(family);
                first = family;
            } else {
                builder.addCustomFallback(family);
            }
        }
        if (builder == null) {
            return null;
        }
        return builder.setStyle(closestStyle(first, style)).build();
    }

    @Override
    public Typeface createTypeface(Context context, FontRequest[] fonts, int style) {
        return createFromFontInfo(context, fonts, style);
    }
}
