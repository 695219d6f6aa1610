/*
 * A fixed set of event categories, each carrying a label that is its name in lowercase, for
 * example INCOMING_CALL with "incoming_call".
 */
package unnamed;

public enum EventCategory {
    STARTUP("startup"),
    NAVIGATION("navigation"),
    PHONE("phone"),
    INCOMING_CALL("incoming_call"),
    WEATHER("weather"),
    WECHAT_VIDEO("wechat_video"),
    SETTINGS("settings"),
    SYSTEM("system"),
    CRASH("crash"),
    TELEMETRY("telemetry"),
    FEEDBACK("feedback"),
    OTHER("other");

    public final String label;

    EventCategory(String label) {
        this.label = label;
    }
}
