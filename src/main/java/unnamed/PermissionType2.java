package unnamed;

public enum PermissionType2 {
    PHONE("phone", "电话权限"),
    NOTIFICATION("notification", "通知权限"),
    LOCATION("location", "定位权限"),
    CONTACTS("contacts", "通讯录权限");

    /**
     * key is the lowercase identifier; label holds the Chinese display text.
     */
    public final String key;
    public final String label;

    PermissionType2(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
