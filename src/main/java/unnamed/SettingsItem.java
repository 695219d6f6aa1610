package unnamed;

/**
 * The types a user report can have (UserReportType.entries), in the picker's order. id goes into
 * the report's record; label is the picker row, title the chosen type shown in the dialog, and
 * type the name in the report's summary.
 */
public enum SettingsItem {
    CRASH("crash", "闪退或卡顿"),
    CALL("call", "电话或视频通话"),
    DISPLAY("display", "显示或操作"),
    SUGGESTION("suggestion", "功能建议"),
    OTHER("other", "其他问题");

    public final String id;
    public final String label;
    public final String title;
    public final String type;

    SettingsItem(String id, String label) {
        this.id = id;
        this.label = label;
        this.title = label;
        this.type = label;
    }
}
