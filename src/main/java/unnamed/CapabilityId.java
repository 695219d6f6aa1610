package unnamed;

/**
 * The steps of a video call the automation can perform; learned rules are keyed by these names.
 */
public enum CapabilityId implements CapabilityKind {
    OPEN_SEARCH,
    OPEN_CHAT,
    OPEN_MORE,
    OPEN_AUDIO_VIDEO_MENU,
    START_VIDEO
}
