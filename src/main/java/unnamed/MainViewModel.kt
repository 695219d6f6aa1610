package unnamed

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home view model. displayState.current holds the HomeUiState (the grid items: the fixed
 * phone and wechat_video tiles, then the chosen launchable apps in the saved app_order, loaded by
 * AppListLoader through the process-wide HomeAppRepository); settingsState the HomeSettingsState
 * read from the launcher preferences; weather.state the weather card's state (published by the
 * weather source). homeRepository carries the repository with the preferences (listHolder) for the
 * drag reorder. A preference change reloads the list or the settings, as its key says.
 */
open class MainViewModel(context: Context) : HomeViewModel {
    private val appContext: Context = context.applicationContext ?: context

    @JvmField
    val holder: AppListHolder = AppListHolder.getInstance(appContext)

    @JvmField
    val repository: HomeAppRepository = HomeAppRepository.getInstance(appContext)

    @JvmField
    val homeRepository: GradientColors = GradientColors(-1, repository).also { it.listHolder = holder }

    @JvmField
    val settingsState = AtomicStateRef(HomeSettingsState.from(holder.store.snapshot()))

    @JvmField
    val displayState = DisplayState(
        AtomicStateRef(HomeUiStateLoading(emptyList(), (settingsState.value as HomeSettingsState).lowPerformance))
    )

    @JvmField
    val weather = WeatherSection()

    /** Whether the user refused the location for the weather city (the default city is used). */
    @Volatile
    @JvmField
    var locationDenied: Boolean = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var loadJob: Job? = null

    private val preferenceListener = object : Transformer {
        override fun apply2(value: Any?): Any? {
            onPreferenceChanged(value as String?)
            return kotlin.Unit
        }
    }

    init {
        holder.addListener(preferenceListener)
        // The first load may reuse the repository's cached list (a new screen in the same process).
        load()
    }

    private fun currentState(): HomeUiState = displayState.current.value as HomeUiState

    private fun currentSettings(): HomeSettingsState = settingsState.value as HomeSettingsState

    /** Reloads the home list (the cached one is dropped); Loading shows only while nothing is shown. */
    fun refresh() {
        repository.invalidate()
        load()
    }

    private fun load() {
        loadJob?.cancel()
        val previous = currentState()
        val skip = currentSettings().lowPerformance
        if (previous.items.isEmpty() || previous is HomeUiStateError) {
            displayState.current.value = HomeUiStateLoading(previous.items, skip)
        }
        loadJob = scope.launch {
            val next: HomeUiState = try {
                // The package manager is read off the main thread.
                val items = withContext(Dispatchers.IO) { AppListLoader(repository, holder).load() }
                val skipAnimation = currentSettings().lowPerformance
                if (items.none { it.type == CallEntryType.APP }) {
                    HomeUiStateEmpty(items, skipAnimation)
                } else {
                    HomeUiStateReady(items, skipAnimation)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                HomeUiStateError(currentState().items, currentSettings().lowPerformance)
            }
            displayState.current.value = next
        }
    }

    /** Installed or removed packages: the list is read again. */
    fun onPackagesChanged() {
        refresh()
    }

    override fun onLocationDenied() {
        locationDenied = true
        weather.locationDenied = true
    }

    private fun onPreferenceChanged(key: String?) {
        val settings = HomeSettingsState.from(holder.store.snapshot())
        if (settings != currentSettings()) {
            settingsState.value = settings
        }
        when (key) {
            SettingsStore.KEY_DARK_MODE, SettingsStore.KEY_HOME_LAYOUT_LOCKED, SettingsStore.KEY_HOME_LONG_PRESS_MODE,
            SettingsStore.KEY_FULL_CARD_TAP, SettingsStore.KEY_ICON_SCALE, SettingsStore.KEY_LOW_PERFORMANCE_MODE,
            SettingsStore.KEY_AUTO_ANSWER, SettingsStore.KEY_AUTO_ANSWER_DELAY, SettingsStore.KEY_RETURN_HOME_AFTER_CALL,
            "font_scale_mode" -> Unit
            SettingsStore.KEY_APP_ORDER -> {
                // A load saving the order it found is not a change to reload for.
                if (loadJob?.isActive == true) return
                // A drag saved the order the grid already shows: only a different order reloads.
                val shown = currentState().items.filter { it.type == CallEntryType.APP }.map { it.packageName }
                if (shown != holder.settingsStore.getAppOrder().filter { it in shown.toSet() }) {
                    refresh()
                }
            }
            // selected_packages, or a package checked/unchecked in the app manager.
            else -> refresh()
        }
    }

    /** Stops the loads and the preference listening (the activity is finishing). */
    fun clear() {
        holder.removeListener(preferenceListener)
        scope.cancel()
    }

    /** The home state holder: current is the state flow of HomeUiState. */
    class DisplayState(@JvmField val current: AtomicStateRef)

    /** The weather card's part: state holds its WeatherUiState once the weather source sets it. */
    class WeatherSection {
        @JvmField
        val state = AtomicStateRef(null)

        @Volatile
        @JvmField
        var locationDenied: Boolean = false
    }
}
