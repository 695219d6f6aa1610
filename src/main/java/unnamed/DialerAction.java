/*
 * Five dialer menu actions, with one shared MenuActionClassifier in lookup.
 */
package unnamed;

public enum DialerAction {
    SEARCH,
    MORE,
    AUDIO_VIDEO_MENU,
    VIDEO_CALL,
    VOICE_CALL;

    public static final MenuActionClassifier lookup = new MenuActionClassifier();
}
