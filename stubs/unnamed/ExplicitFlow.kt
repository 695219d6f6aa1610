// Stand-in for kotlinx.coroutines.flow.Flow as the app's hand-written flows implement it: collect is
// b, which takes its continuation explicitly; the real kotlinx collect forwards to it. Kotlin,
// because Kotlin sees a Java method whose last parameter is a Continuation as a suspend function,
// and the Kotlin flows (SafeFlowCollector) override b with the explicit continuation.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface ExplicitFlow : Flow<Any?> {
    fun b(collector: ObjectFlowCollector?, completion: Continuation<Any?>?): Any?

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        suspendCoroutineUninterceptedOrReturn<Unit> { b(ObjectFlowCollector.wrap(collector), it as Continuation<Any?>) }
    }
}
