/*
 * Turns a font request whose URI uses the systemfont scheme into a platform Font. The URI
 * authority is taken as a family name, resolved with Typeface.create in normal style and converted
 * with TypefaceFontUtils.fontFromTypeface. When variation settings are given, the font is copied
 * with those settings applied. Any other scheme, an unknown family, a failed conversion or a
 * failed copy yields null.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontTypefaceCompat extends TypefaceCompatBaseImpl {
    @Override
    public final Font createFont(FontRequest fontRequest) {
        Uri uri = fontRequest.uri;
        String authority = Objects.equals(uri.getScheme(), "systemfont") ? uri.getAuthority() : null;
        if (authority != null) {
            Typeface create = Typeface.create(authority, 0);
            Typeface create2 = Typeface.create(Typeface.DEFAULT, 0);
            // An unknown family name falls back to the default typeface
            if (create == null || create.equals(create2)) {
                create = null;
            }
            if (create != null) {
                Font fontFromTypeface = TypefaceFontUtils.fontFromTypeface(create);
                if (fontFromTypeface != null) {
                    String str = fontRequest.variationSettings;
                    if (TextUtils.isEmpty(str)) {
                        return fontFromTypeface;
                    }
                    try {
                        return new Font.Builder(fontFromTypeface).setFontVariationSettings(str).build();
                    } catch (IOException e) {
                        Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
