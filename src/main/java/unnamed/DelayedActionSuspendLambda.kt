/*
 * Waits the given delay, then runs the callback's holder as a PendingAction.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.runDelayedAction(delayMs: Long, callback: ActionOwner) {
    delay(delayMs)
    (callback.holder as PendingAction).run()
}
