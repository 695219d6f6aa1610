// Stand-in for androidx.appcompat.app.AppLocalesStorageHelper.readLocales: the app locales an
// earlier version stored in the app's private XML record file, as language tags ("" when none).
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Reads the stored locale tags from the record file and deletes the file when the result is empty;
 * unlike AndroidX's readLocales, it holds no storage lock and logs nothing for a missing file.
 */
public final class LocaleTagStore {
    public static final String RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    public static String readLanguageTags(Context context) {
        String tags = "";
        FileInputStream in;
        try {
            in = context.openFileInput(RECORD_FILE);
        } catch (FileNotFoundException e) {
            return tags;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int outerDepth = parser.getDepth();
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                    && (type != XmlPullParser.END_TAG || parser.getDepth() > outerDepth)) {
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    String value = parser.getAttributeValue(null, "application_locales");
                    tags = value == null ? "" : value;
                    break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :" + RECORD_FILE);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // Nothing was written; closing a read stream that fails changes nothing.
            }
        }
        if (tags.isEmpty()) {
            context.deleteFile(RECORD_FILE);
        }
        return tags;
    }
}
