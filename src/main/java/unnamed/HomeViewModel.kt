package unnamed

/** The home view model as the location-permission result reaches it (MainActivityCallback 1). */
interface HomeViewModel {
    fun onLocationDenied()
}
