package unnamed;

/**
 * Teaching progress announced on the overlay.
 */
public enum SessionProgress {
    WECHAT_OPENED,
    CHAT_OPENED,
    VIDEO_CONFIRMED
}
