package unnamed;

/** Why an incoming-call action failed; label is what the call diagnostics show. */
public enum FailureCategory {
    PhonePermission("缺少电话权限"),
    CallAction("通话操作失败"),
    UnsupportedPlatform("系统版本不支持");

    public final String label;

    FailureCategory(String label) {
        this.label = label;
    }
}
