/*
 * Contract for a cancellable, joinable unit of work that is held as a coroutine context element.
 * It has hooks for cancellation and completion handlers, and links to child jobs.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.concurrent.CancellationException;

public interface CancellableTask extends ContextElement {

    boolean isActive();

    boolean isCancelled();

    void cancel(CancellationException cause);

    boolean start();

    Registration invokeOnCancel(Transformer handler);

    Registration invokeOnCompletion(boolean cancellingOnly, boolean runImmediately, UnaryFunctionReference handler);

    ChildLink attachHandle(Job child);

    CancellationException getCancellationException();

    Object join(Continuation continuation);
}
