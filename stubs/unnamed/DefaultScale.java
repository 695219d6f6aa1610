// Stand-in for the helpers of Kotlin's generated data-class members (hashCode folds with the
// multiplier 31, toString builders), outlined into one class: every hash step is
// (hash + field.hashCode()) * multiplier, with Kotlin's hashCode for each field type (0 for null).
package unnamed;

public final class DefaultScale {
    // ---- hashCode steps ----

    public static int hash(Object field, int hash, int multiplier) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    public static int hashString(Object field, int hash, int multiplier) {
        return hash(field, hash, multiplier);
    }

    public static int addStringHash(Object field, int hash, int multiplier) {
        return hash(field, hash, multiplier);
    }

    public static int mix(Object field, int hash, int multiplier) {
        return hash(field, hash, multiplier);
    }

    public static int mix(int field, int hash, int multiplier) {
        return (hash + Integer.hashCode(field)) * multiplier;
    }

    public static int combine(int field, int hash, int multiplier) {
        return (hash + Integer.hashCode(field)) * multiplier;
    }

    public static int hashInt(int field, int hash, int multiplier) {
        return (hash + Integer.hashCode(field)) * multiplier;
    }

    public static int addIntHash(int field, int hash, int multiplier) {
        return (hash + Integer.hashCode(field)) * multiplier;
    }

    public static int hashLong(long field, int hash, int multiplier) {
        return (hash + Long.hashCode(field)) * multiplier;
    }

    public static int mixLong(long field, int hash, int multiplier) {
        return (hash + Long.hashCode(field)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean field) {
        return (hash + Boolean.hashCode(field)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean field) {
        return (hash + Boolean.hashCode(field)) * multiplier;
    }

    // ---- toString pieces ----

    /** "p1 v1 p2 v2 p3" as a builder the caller goes on appending to. */
    public static StringBuilder startBuilder(String p1, Object v1, String p2, Object v2, String p3) {
        StringBuilder sb = new StringBuilder(p1);
        sb.append(v1);
        sb.append(p2);
        sb.append(v2);
        sb.append(p3);
        return sb;
    }

    public static StringBuilder builderOf(String p1, Object v1, String p2, Object v2, String p3) {
        return startBuilder(p1, v1, p2, v2, p3);
    }

    public static StringBuilder startDescription(String p1, Object v1, String p2, Object v2, String p3) {
        return startBuilder(p1, v1, p2, v2, p3);
    }

    public static String start(String p1, Object v1, String p2, Object v2, String p3) {
        return startBuilder(p1, v1, p2, v2, p3).toString();
    }

    /** Appends the last value and the closing text, and returns the whole string. */
    public static String finishBuilder(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix followed by the number. */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static String withNumber(int value, String prefix) {
        return prefix + value;
    }

    // ---- protobuf-lite ----

    /**
     * The extension access of a message: only extendable messages have extensions, and none of the
     * app's message classes is one, so this always fails with the cast protobuf would make.
     */
    public static void checkMessage(Object message) {
        throw new ClassCastException(
                (message == null ? "null" : message.getClass().getName()) + " is not an extendable message");
    }
}
