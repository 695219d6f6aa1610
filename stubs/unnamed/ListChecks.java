// Stand-in for kotlin.collections.CollectionsKt.throwIndexOverflow.
package unnamed;

public final class ListChecks {
    public static void throwIndexOverflow() {
        // Same exception type as Kotlin's, but with this stub's own message.
        throw new ArithmeticException("index past Int.MAX_VALUE");
    }
}
