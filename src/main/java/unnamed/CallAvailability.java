/*
 * Lists whether a call can start: READY, or one of four blocking states.
 */
package unnamed;

public enum CallAvailability {
    READY,
    SERVICE_NOT_CONNECTED,
    OVERLAY_UNAVAILABLE,
    BUSY,
    WECHAT_UNAVAILABLE
}
