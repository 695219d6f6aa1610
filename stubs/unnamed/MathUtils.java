// Stand-in for kotlinx.coroutines.DebugStringsKt.hexAddress: identity hash code in hex.
package unnamed;

public final class MathUtils {
    public static String identityHex(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
