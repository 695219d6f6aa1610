/*
 * Shared regex constants for checking identifiers, plus helpers that normalise a constant name or
 * turn a JSONArray into a list of non-empty strings.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

import kotlin.text.Regex;
import org.json.JSONArray;

public abstract class ValidationUtils {
    /**
     * Exactly 64 lowercase hex digits; uppercase input fails.
     */
    public static final Regex HEX_HASH_PATTERN = new Regex("^[a-f0-9]{64}$");
    /**
     * One uppercase letter followed by up to 119 more characters, so 1 to 120 in total.
     */
    public static final Regex CONSTANT_NAME_PATTERN = new Regex("^[A-Z][A-Z0-9_]{0,119}$");
    public static final Regex KEY_PATTERN = new Regex("^[a-z][a-z0-9_]{0,39}$");
    public static final Regex DOTTED_NAME_PATTERN = new Regex("^[A-Za-z0-9_.-]{1,120}$");
    public static final Regex ALNUM_NAME_PATTERN = new Regex("^[A-Za-z0-9_-]{1,160}$");
    public static final Regex RESOURCE_ID_PATTERN = new Regex("^com\\.tencent\\.mm:id/[A-Za-z0-9_]{1,80}$");
    public static final Regex PACKAGE_NAME_PATTERN = new Regex("^(?:android|androidx|com\\.tencent\\.mm)\\.[A-Za-z0-9_.$]{1,180}$");

    public static final String normalizeConstantName(String name) {
        String normalized = null;
        // Null input, or a value whose upper-cased form fails CONSTANT_NAME_PATTERN, gives null.
        // For example, max_size becomes MAX_SIZE and passes, but 2fast becomes 2FAST and is
        // rejected because it starts with a digit.
        if (name != null) {
            name = StringExt.trim(name).toString();
            // Locale.ROOT keeps the case mapping the same whatever the device locale is.
            normalized = name.toUpperCase(Locale.ROOT);
            if (!CONSTANT_NAME_PATTERN.matches(normalized)) {
                normalized = null;
            }

        }
        return normalized;
    }

    public static final List<String> toStringList(JSONArray array) {
        if (array == null) {
            // A null array gives the shared empty list rather than null.
            return EmptyLists.INSTANCE;
        }
        AppEntryList result = CoroutineDelays.newListBuilder();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            String value = array.optString(i);
            String item;
            // Empty strings are dropped, so ["a", "", "b"] gives a two-item list.
            if (value.length() <= 0) {
                item = null;
            } else {
                item = value;
            }

            if (item != null) {
                result.add(item);
            }
        }

        return CoroutineDelays.buildList(result);
    }

}
