package unnamed;

/**
 * The meaning of a node's label in the messaging app (one per DialerAction).
 */
public enum SemanticTag {
    SEARCH,
    MORE,
    AUDIO_VIDEO_MENU,
    VIDEO_CALL,
    VOICE_CALL
}
