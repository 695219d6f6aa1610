// Stand-in for kotlinx.coroutines.DebugKt (RECOVER_STACK_TRACES): stack-trace recovery is off (0),
// as on Android without the debug agent.
package unnamed;

public final class ExceptionHandling {
    public static final int STACK_TRACE_RECOVERY = 0;

    private ExceptionHandling() {
    }
}
