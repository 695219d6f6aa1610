/*
 * Suspending helpers for the select-to-speak service: one passes 400 then 1200 to
 * SelectToSpeakService.a, and the other waits 1200 ms before posting a refresh.
 */
package unnamed

import com.google.android.accessibility.selecttospeak.SelectToSpeakService
import kotlinx.coroutines.delay

class SelectToSpeakDelay(
    private val service: SelectToSpeakService,
) {
    suspend fun delayTwice() {
        SelectToSpeakService.a(service, 400L)
        SelectToSpeakService.a(service, 1_200L)
    }

    suspend fun delayAndPost() {
        delay(1_200L)
        // Nothing is posted when h is null.
        service.h?.let {
            it.handler.post { it.refresh() }
        }
    }
}
