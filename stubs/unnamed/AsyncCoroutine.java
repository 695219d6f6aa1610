// Stand-in for the throwing helpers kotlin inlines as error(...) / check(...):
//   fail(message)          = kotlin.error (IllegalStateException)
//   failWith(value, prefix) = error(prefix + value), the "unexpected state: $state" form
package unnamed;

public final class AsyncCoroutine {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWith(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
