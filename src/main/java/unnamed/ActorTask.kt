package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The consumer androidx.datastore's SimpleActor launches (LauncherTask kind 4): takes the queued
 * update messages one by one until the pending count drops to 0. Each update runs its transform
 * on the state its caller saw and completes the caller's deferred with the result (or the error).
 */
class ActorTask(val actor: SimpleActor, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val remaining = (actor.remainingMessages as SingleTask).value as java.util.concurrent.atomic.AtomicInteger
        check(remaining.get() > 0)
        val channel = actor.messageQueue as BufferedChannel
        do {
            scope.ensureActive()
            val received = suspendCoroutineUninterceptedOrReturn<Any?> { BufferedChannel.receiveCatching(channel, it) }
            if (received is Closed) throw received.cause ?: ClosedSendChannelException("Channel was closed normally")
            val message = received as UpdateMessage
            val ack = message.target
            runCatching {
                @Suppress("UNCHECKED_CAST")
                (message.transform as suspend (Any?) -> Any?).invoke((message.lastState as? Data)?.value)
            }.fold({ ack.complete(it) }, { ack.completeExceptionally(it) })
        } while (remaining.decrementAndGet() != 0)
    }
}
