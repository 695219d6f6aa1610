/*
 * Names the two channels for placing a call: system phone or video.
 */
package unnamed;

public enum CallChannel {
    SYSTEM_PHONE,
    WECHAT_VIDEO
}
