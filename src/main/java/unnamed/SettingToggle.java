package unnamed;

/**
 * Settings a user can switch on or off. Each constant pairs a change key, starting "change_", with
 * its display label.
 */
public enum SettingToggle {
    AUTO_ANSWER("change_auto_answer", "自动接听"),
    RETURN_HOME_AFTER_CALL("change_return_home_after_call", "通话结束返回首页"),
    FALL_DETECTION("change_fall_detection", "跌倒检测"),
    LOW_PERFORMANCE_MODE("change_low_performance_mode", "低性能模式"),
    FULL_CARD_TAP("change_full_card_tap", "整卡点击");

    public final String key;
    public final String label;

    SettingToggle(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
