package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class RequestSendContinuation(
    private val owner: SettingsViewModel,
    private val request: CallRequest?,
    private val url: String,
    private val method: String,
    private val retryOnFailure: Boolean,
) : Function2<Any?, Continuation<Any?>, Any?> {
    constructor(owner: SettingsViewModel, request: CallRequest?, url: String, method: String, retryOnFailure: Boolean, completion: Continuation<*>?) :
        this(owner, request, url, method, retryOnFailure)

    /** Run as a coroutine block (FormClickListener): the send. */
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        (suspend { send() }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun send() {
        fun onFailure(throwable: Throwable) {
            val isStartupFailure = request == null
            owner.eventChannel.post(
                RequestFailed(throwable, isStartupFailure),
            )
        }

        fun onSuccess() {
            owner.eventChannel.post(
                if (request == null) {
                    RequestCreated(url)
                } else {
                    RequestUpdated
                },
            )
        }

        try {
            try {
                owner.scope.submit(
                    request,
                    owner.lastQuery,
                    SendRequestTask(url, method, request, retryOnFailure),
                )
                owner.restartJob()
                onSuccess()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                onFailure(error)
            }
        } finally {
            owner.lastQuery = null
        }
    }
}
