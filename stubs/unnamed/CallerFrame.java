// Stand-in for kotlin.coroutines.jvm.internal.CoroutineStackFrame: a continuation that knows the
// frame that called it (for stack traces and the undispatched-completion walk).
package unnamed;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public interface CallerFrame extends CoroutineStackFrame {

    @Override
    CallerFrame getCallerFrame();

    @Override
    default StackTraceElement getStackTraceElement() {
        return null;
    }
}
