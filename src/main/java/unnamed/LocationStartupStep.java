package unnamed;

/**
 * What the home screen does about the weather city at start (MainActivityTask 1). The ordinals are
 * read there: 0 nothing, 1 ask for the location permission, 2 resolve the device location.
 */
public enum LocationStartupStep {
    None,
    RequestPermission,
    ResolveLocation
}
