// Stand-in for kotlin.text.Charsets: UTF_8.
package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class Utf8Charsets {
    public static final Charset UTF_8 = Charsets.UTF_8;
}
