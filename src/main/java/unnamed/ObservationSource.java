package unnamed;

/**
 * Where a teaching observation came from.
 */
public enum ObservationSource {
    ACCESSIBILITY_EVENT
}
