/*
 * Four runtime permission kinds, each with a lowercase key and a Chinese display label.
 */
package unnamed;

public enum RuntimePermission {
    PHONE("phone", "电话权限"),
    NOTIFICATION("notification", "通知权限"),
    LOCATION("location", "定位权限"),
    CONTACTS("contacts", "通讯录权限");

    public final String key;
    public final String label;

    RuntimePermission(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
