/*
 * Defines two contact kinds, each pairing a short code with a display label.
 */
package unnamed;

public enum ContactType {
    PHONE("phone", "电话联系人"),
    WECHAT("wechat", "微信视频联系人");

    public final String code;
    public final String label;

    private ContactType(String code, String label) {
        this.code = code;
        this.label = label;
    }
}
