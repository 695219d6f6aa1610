// Stand-in for kotlinx.coroutines.flow.internal.AbortFlowException: thrown by a collector to stop
// collecting early; owner is the collector that threw it.
package unnamed;

import java.util.concurrent.CancellationException;

public final class StopCollectionException extends CancellationException {
    public final transient Object owner;

    public StopCollectionException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
