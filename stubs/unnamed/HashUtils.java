// Stand-in for the helpers of Kotlin's generated data-class members (see DefaultScale): hash steps
// (hash + field.hashCode()) * multiplier and the toString builder start.
package unnamed;

public final class HashUtils {
    public static int hashString(Object field, int hash, int multiplier) {
        return DefaultScale.hash(field, hash, multiplier);
    }

    public static int combine(Object field, int hash, int multiplier) {
        return DefaultScale.hash(field, hash, multiplier);
    }

    public static int hashInt(int field, int hash, int multiplier) {
        return DefaultScale.hashInt(field, hash, multiplier);
    }

    public static int hashLong(long field, int hash, int multiplier) {
        return DefaultScale.hashLong(field, hash, multiplier);
    }

    public static int hashBoolean(int hash, int multiplier, boolean field) {
        return DefaultScale.hashBoolean(hash, multiplier, field);
    }

    public static StringBuilder describe(String p1, Object v1, String p2, Object v2, String p3) {
        return DefaultScale.startBuilder(p1, v1, p2, v2, p3);
    }
}
