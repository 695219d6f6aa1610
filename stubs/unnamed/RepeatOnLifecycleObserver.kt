// Stand-in for the LifecycleEventObserver built by androidx.lifecycle.RepeatOnLifecycleKt, as
// SuspendTask case 2 builds it: on startEvent it launches block in scope (under mutex, so runs
// never overlap) and keeps the job in jobRef; on stopEvent it cancels that job; on ON_DESTROY it
// resumes continuation, which ends the repeat.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class RepeatOnLifecycleObserver(
    private val startEvent: Lifecycle.Event,
    private val jobRef: Ref.ObjectRef<Any?>,
    private val scope: Any?,
    private val stopEvent: Lifecycle.Event,
    private val continuation: Any?,
    private val mutex: Any?,
    private val block: Any?,
) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == startEvent) {
            val launchScope = scope as CoroutineScope
            val work = block as suspend CoroutineScope.() -> Unit
            val lock = mutex as? Mutex
            // The job is the app's launched-coroutine class, so SuspendTask can cancel it as a Job.
            val job = StandaloneJob(launchScope.coroutineContext, true)
            val body: suspend StandaloneJob.() -> Any? = {
                if (lock != null) {
                    lock.withLock { coroutineScope { work() } }
                } else {
                    coroutineScope { work() }
                }
            }
            jobRef.element = job
            job.start(CoroutineStart.DEFAULT, job, body)
            return
        }
        if (event == stopEvent) {
            (jobRef.element as Job?)?.cancel(null)
            jobRef.element = null
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            (continuation as Continuation<Any?>).resumeWith(Result.success(Unit))
        }
    }
}
