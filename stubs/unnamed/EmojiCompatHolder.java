// Stand-in for androidx.emoji2.text.EmojiCompat (its singleton): set once an emoji typeface is
// loaded; process() draws the emoji of a text with that typeface.
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

/**
 * Puts a span of typeface over each run of code points that match isEmoji's ranges; AndroidX
 * instead matches whole emoji sequences against the font's metadata.
 */
public final class EmojiCompatHolder {
    public static volatile EmojiCompatHolder instance;

    public final Typeface typeface;

    public EmojiCompatHolder(Typeface typeface) {
        typeface.getClass();
        this.typeface = typeface;
    }

    public static boolean isEmoji(int codePoint) {
        int type = Character.getType(codePoint);
        return type == Character.OTHER_SYMBOL || (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || codePoint == 0x200D || codePoint == 0xFE0F || (codePoint >= 0x1F1E6 && codePoint <= 0x1F1FF);
    }

    /** text with a typeface span over each run of emoji code points. */
    public CharSequence process(CharSequence text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        Spannable spannable = null;
        int i = 0;
        while (i < text.length()) {
            int cp = Character.codePointAt(text, i);
            if (!isEmoji(cp)) {
                i += Character.charCount(cp);
                continue;
            }
            int start = i;
            while (i < text.length() && isEmoji(cp = Character.codePointAt(text, i))) {
                i += Character.charCount(cp);
            }
            if (spannable == null) {
                spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
            }
            spannable.setSpan(new TypefaceSpan(this.typeface), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable != null ? spannable : text;
    }
}
