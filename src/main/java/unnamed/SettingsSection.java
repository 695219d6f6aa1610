package unnamed;

/**
 * How far a teaching session got (the session's progress field).
 */
public enum SettingsSection {
    WECHAT_OPENED,
    CHAT_OPENED,
    VIDEO_CONFIRMED
}
