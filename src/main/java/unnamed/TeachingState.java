package unnamed;

/** The teaching status the settings page shows (SettingsPageBinder switches on these ordinals). */
public enum TeachingState {
    NOT_TAUGHT,
    CANDIDATES_PENDING,
    VIDEO_CONFIRMED_NO_RULES,
    PARTIAL,
    READY,
    NEEDS_RETEACH
}
