// Stand-in for the Kotlin compiler's outlined throw helpers (R8-merged): m(message) is
// kotlin.error(message) (IllegalStateException); a() is the throw of an exhaustive `when` that
// matched no branch (kotlin.NoWhenBranchMatchedException).
package unnamed;

public final class a {
    public static void m(String message) {
        throw new IllegalStateException(message);
    }

    public static void a() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
