// Stand-in for the suspend calls of kotlinx/stdlib members as the app's Kotlin state machines
// write them, with their continuation passed explicitly (a Java method ending in a Continuation is a
// suspend function to Kotlin, so these reach it through ExplicitCalls).
package unnamed

import kotlin.coroutines.Continuation

/** emit of an ObjectFlowCollector with an explicit continuation (a state machine's frame). */
fun ObjectFlowCollector.emit(value: Any?, completion: Continuation<*>?): Any? = ExplicitCalls.emit(this, value, completion)

/** await of a CompletableResult deferred with an explicit continuation. */
fun CompletableResult.await(completion: Continuation<*>?): Any? = ExplicitCalls.await(this, completion)

/** lock of a MutexImpl with an explicit continuation. */
fun MutexImpl.lock(owner: Any?, completion: Continuation<*>?): Any? = ExplicitCalls.lock(this, owner, completion)
