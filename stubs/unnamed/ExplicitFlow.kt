// Stand-in for kotlinx.coroutines.flow.Flow as the app's hand-written flows implement it: they
// implement collect in its explicit form, collect(collector, continuation) for an
// ObjectFlowCollector; the real kotlinx collect forwards to it. Kotlin, because Kotlin sees a Java
// method whose last parameter is a Continuation as a suspend function, and the Kotlin flows
// (SafeFlowCollector) override the explicit form, which a suspend collect can't be.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface ExplicitFlow : Flow<Any?> {
    fun collect(collector: ObjectFlowCollector?, completion: Continuation<Any?>?): Any?

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        suspendCoroutineUninterceptedOrReturn<Unit> { collect(ObjectFlowCollector.wrap(collector), it as Continuation<Any?>) }
    }
}
