// Stand-in for the helpers of Kotlin's generated data-class hashCode (see DefaultScale).
package unnamed;

public final class DataClassSupport {
    public static int hashString(Object field, int hash, int multiplier) {
        return DefaultScale.hash(field, hash, multiplier);
    }

    public static int hashLong(long field, int hash, int multiplier) {
        return DefaultScale.hashLong(field, hash, multiplier);
    }
}
