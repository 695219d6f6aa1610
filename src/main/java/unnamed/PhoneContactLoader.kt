/*
 * Forwards one view-model stream into the phone contact activity, picked by a phase number: phases
 * 0 to 3 each collect one flow and pass every value to its matching activity handler.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalneria.launcher.feature.phone.PhoneContactActivity

class PhoneContactLoader(val activity: PhoneContactActivity)

internal suspend fun PhoneContactLoader.run(launchPhase: Int) {
    when (launchPhase) {
            0 -> activity.viewModel.enabledFlow.collect { enabled ->
                activity.onEnabledStateChanged(enabled)
            }
            1 -> activity.viewModel.queryFlow.collect { query ->
                activity.onQueryStateChanged(query)
            }
            2 -> activity.viewModel.stateFlow.collect { state ->
                activity.onPhoneCallStateChanged(state)
            }
            3 -> activity.viewModel.eventFlow.collect { event ->
                activity.handlePhoneCallEvent(event)
            }
            else -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any other phase, negative ones included, restarts the sync loop each time the
                // activity reaches STARTED and cancels it below that.
                activity.runSyncLoop()
            }
        }
}
