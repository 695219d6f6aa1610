// Stand-in for androidx.core.content.res.ColorStateListInflaterCompat.createFromXmlInner: reads a
// <selector> colour state list whose start tag the parser is on: each <item> gives android:color
// (themed), an optional android:alpha multiplier and the state attributes it requires (true) or
// excludes (false).
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

public final class ColorStateListParser {
    private static final int[] ITEM_ATTRS = {android.R.attr.color, android.R.attr.alpha};

    public static ColorStateList parse(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        int innerDepth = parser.getDepth() + 1;
        ArrayList<int[]> stateSpecs = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int type;
        int depth;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG || depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }
            TypedArray a = theme == null ? resources.obtainAttributes(attrs, ITEM_ATTRS)
                    : theme.obtainStyledAttributes(attrs, ITEM_ATTRS, 0, 0);
            // An android:color that points to another colour state list is read as one colour
            // here, while the compat inflater resolves that list and takes its default colour.
            int baseColor = a.getColor(0, Color.MAGENTA);
            float alphaMod = a.hasValue(1) ? a.getFloat(1, 1.0f) : 1.0f;
            a.recycle();
            int count = attrs.getAttributeCount();
            int[] spec = new int[count];
            int n = 0;
            for (int i = 0; i < count; i++) {
                int id = attrs.getAttributeNameResource(i);
                // Here android:lStar and app:alpha count as state attributes, while the compat
                // inflater reads them as colour modifiers.
                if (id != android.R.attr.color && id != android.R.attr.alpha && id != 0) {
                    spec[n++] = attrs.getAttributeBooleanValue(i, false) ? id : -id;
                }
            }
            int[] trimmed = new int[n];
            System.arraycopy(spec, 0, trimmed, 0, n);
            int alpha = Math.round(Color.alpha(baseColor) * alphaMod);
            colors.add((Math.max(0, Math.min(255, alpha)) << 24) | (baseColor & 0xFFFFFF));
            stateSpecs.add(trimmed);
        }
        int[][] specs = stateSpecs.toArray(new int[0][]);
        int[] values = new int[colors.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = colors.get(i);
        }
        return new ColorStateList(specs, values);
    }
}
