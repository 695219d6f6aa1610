package unnamed;

/**
 * What a teaching observation records.
 */
public enum ObservationKind {
    WINDOW,
    CLICK
}
