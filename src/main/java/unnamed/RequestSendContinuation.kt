package unnamed

import java.util.concurrent.CancellationException

class RequestSendContinuation(
    private val owner: SettingsViewModel,
    private val request: CallRequest?,
    private val url: String,
    private val method: String,
    private val retryOnFailure: Boolean,
) {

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
