// Stand-in for androidx.core.graphics.TypefaceCompat (its statics): the implementation in use
// (the API 31 one, SystemFontTypefaceCompat) and the lookup of a system typeface's font file.
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;

import java.lang.reflect.Field;
import java.util.Map;

public final class TypefaceFontUtils {
    public static final TypefaceCompatBaseImpl implementation = new SystemFontTypefaceCompat();
    public static final TypefaceFactory factory = implementation;

    /**
     * The system font behind a system typeface (its family's font closest to the typeface's
     * weight and slant), or null when the typeface is not a named system family.
     */
    public static Font fontFromTypeface(Typeface typeface) {
        String name = typeface.getSystemFontFamilyName();
        if (name == null) {
            return null;
        }
        FontFamily[] families;
        try {
            Field field = Typeface.class.getDeclaredField("sSystemFallbackMap");
            field.setAccessible(true);
            families = (FontFamily[]) ((Map<?, ?>) field.get(null)).get(name);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
        if (families == null || families.length == 0 || families[0].getSize() == 0) {
            return null;
        }
        FontFamily family = families[0];
        int slant = typeface.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT;
        Font best = null;
        int bestScore = Integer.MAX_VALUE;
        for (int i = 0; i < family.getSize(); i++) {
            Font font = family.getFont(i);
            int score = Math.abs(font.getStyle().getWeight() - typeface.getWeight()) + (font.getStyle().getSlant() == slant ? 0 : 1000);
            if (score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }
}
