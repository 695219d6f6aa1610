package unnamed;

/** How far a learned profile can be trusted. */
public enum ProfileQuality {
    RELIABLE,
    USABLE_WITH_POSITION_FALLBACK
}
