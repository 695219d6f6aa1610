package unnamed

import kotlin.coroutines.Continuation

/** An item a DataProcessor handles (CoroutineTask case 2). */
interface DataItem

/** Handles DataItems in the suspend-call form (a continuation last; may return COROUTINE_SUSPENDED). */
fun interface DataProcessor {
    fun process(item: DataItem, completion: Continuation<Any?>): Any?

    companion object {
        @JvmStatic
        fun process(processor: DataProcessor, item: DataItem, completion: Continuation<Any?>): Any? = processor.process(item, completion)
    }
}
