// Stand-in for androidx.lifecycle.RepeatOnLifecycleKt (lifecycle-runtime-ktx, an AAR that no
// registry serves): repeatOnLifecycle runs block in a new coroutine each time the lifecycle
// reaches state and cancels it when the lifecycle falls below state; it returns when the
// lifecycle is destroyed. Each run waits for the previous one to finish (a Mutex), as androidx's
// does. Written with kotlinx.coroutines on the served androidx.lifecycle.Lifecycle.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

public suspend fun LifecycleOwner.repeatOnLifecycle(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit,
): Unit = lifecycle.repeatOnLifecycle(state, block)

public suspend fun Lifecycle.repeatOnLifecycle(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit,
) {
    require(state !== Lifecycle.State.INITIALIZED) {
        "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
    }
    if (currentState === Lifecycle.State.DESTROYED) {
        return
    }
    coroutineScope {
        withContext(Dispatchers.Main.immediate) {
            repeatWhileAtLeast(this@repeatOnLifecycle, state, this@coroutineScope, block)
        }
    }
}

/**
 * The body of repeatOnLifecycle, on the main thread: launches block in launchScope on each
 * upTo(state) event, cancels it on downFrom(state), and returns at ON_DESTROY.
 */
internal suspend fun repeatWhileAtLeast(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    launchScope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
) {
    if (lifecycle.currentState === Lifecycle.State.DESTROYED) return
    var launchedJob: Job? = null
    var observer: LifecycleEventObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startWorkEvent = Lifecycle.Event.upTo(state)
            val cancelWorkEvent = Lifecycle.Event.downFrom(state)
            val mutex = Mutex()
            observer = LifecycleEventObserver { _, event ->
                if (event == startWorkEvent) {
                    launchedJob = launchScope.launch {
                        mutex.withLock {
                            coroutineScope {
                                block()
                            }
                        }
                    }
                    return@LifecycleEventObserver
                }
                if (event == cancelWorkEvent) {
                    launchedJob?.cancel()
                    launchedJob = null
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (cont.isActive) cont.resume(Unit)
                }
            }
            lifecycle.addObserver(observer as LifecycleEventObserver)
        }
    } finally {
        launchedJob?.cancel()
        observer?.let { lifecycle.removeObserver(it) }
    }
}
