package unnamed

/** The home view model as the location-permission result reaches it (main activity callback 1). */
interface HomeViewModel {
    fun onLocationDenied()
}
