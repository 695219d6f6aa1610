package unnamed

import com.dalneria.launcher.feature.home.MainActivity
import kotlinx.coroutines.launch

/**
 * Connects the home view model's states to MainActivity for the activity's lifetime: the home
 * state (MainActivityDelegate 0), the settings (MainActivityDelegate 1) and the weather card.
 */
object HomeCollectors {
    @JvmStatic
    fun start(activity: MainActivity, viewModel: MainViewModel) {
        val scope = KtUtils.lifecycleScope(activity)
        scope.launch { viewModel.settingsState.collect(MainActivityDelegate(activity, 1)) }
        scope.launch { viewModel.displayState.current.collect(MainActivityDelegate(activity, 0)) }
        scope.launch { viewModel.weather.state.collect { activity.renderWeather(it) } }
    }
}
