// A merged object: most members stand in for library functions, two are the
// app's own.
//   K(result)                    = kotlin.ResultKt.throwOnFailure
//   z(continuation)              = kotlin.coroutines.intrinsics.intercepted
//   p(collector, channel, consume) = kotlinx.coroutines.flow.emitAll(channel) (consume: the channel
//                                  is cancelled when collection ends; otherwise only received from)
//   k(closeable, cause)          = kotlin.io.closeFinally
//   v(context, resId)            = androidx.appcompat.content.res.AppCompatResources.getDrawable
//   y(source, severity, payload, id) = the delivery key of a diagnostics report (app)
//   filterItems(items, query)    = the settings search filter (app)
//   initialize(context)          = the app's diagnostics start-up (app)
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import java.io.Closeable
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow

object pl0 {

    /** Throws the exception of a failed result; a value (or a successful result) passes. */
    @JvmStatic
    fun K(result: Any?) {
        ResultUtils.throwOnFailure(result)
    }

    /** The continuation wrapped by its context's dispatcher (itself when there is none). */
    @JvmStatic
    fun z(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()

    /**
     * Emits every element received from channel; with consume, the channel is cancelled at the
     * end. channel is a ReceiveChannel, or a ProducerCoroutine whose channel is read.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun p(collector: FlowCollector<Any?>, channel: Any, consume: Boolean) {
        val source = (channel as? ReceiveChannel<Any?>) ?: ((channel as ProducerCoroutine).channel as ReceiveChannel<Any?>)
        if (consume) {
            collector.emitAll(source)
        } else {
            collector.emitAll(source.receiveAsFlow())
        }
    }

    /** Closes closeable; a failure to close is added to cause as suppressed rather than thrown. */
    @JvmStatic
    fun k(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> Unit
            cause == null -> closeable.close()
            else ->
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
        }
    }

    @JvmStatic
    fun v(context: Context, resId: Int): Drawable? = context.getDrawable(resId)

    /**
     * Delivery key of a diagnostics report: the name-based UUID of source, severity, payload and
     * record id joined by '|'. An event with no record id gets a blank key, so each such event
     * is its own report (buildDelivery gives it a random id).
     */
    @JvmStatic
    fun y(source: String?, severity: Any?, payload: String?, id: Any?): String =
        if (id == null) "" else UUID.nameUUIDFromBytes("$source|$severity|$payload|$id".toByteArray(Charsets.UTF_8)).toString()

    /** The contacts a search keeps (ContactRepository.filter: name, or the number's digits). */
    @JvmStatic
    fun filterItems(items: List<*>, query: String): List<*> = ContactRepository.filter(items, query)

    /**
     * Start-up of the app's diagnostics for any entry point (the application, the boot
     * receiver): attaches the diagnostics log to the application context, which loads the log
     * saved by the previous process. Later calls do nothing more.
     */
    @JvmStatic
    fun initialize(context: Context) {
        DiagnosticLogger.attach(context)
    }
}
