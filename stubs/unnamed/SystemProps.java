// Stand-in for kotlinx.coroutines.internal.SystemPropsKt: value is the number of available
// processors (AVAILABLE_PROCESSORS), read once.
package unnamed;

public final class SystemProps {
    public static final int value = Runtime.getRuntime().availableProcessors();
}
