package unnamed;

import com.dalneria.launcher.R;

/**
 * The settings pages. SettingsPageBinder and the overview pick subtitles and rows by ordinal, so
 * this order is binding. key is the settings_section extra that opens the page.
 */
public enum SettingsCategory {
    StandardOverview(R.string.settings_title, "overview"),
    ElderOverview(R.string.settings_title, "elder"),
    Contacts(R.string.settings_page_contacts_title, "contacts"),
    WeChatRules(R.string.settings_page_wechat_rules_title, "wechat_rules"),
    Calls(R.string.settings_page_calls_title, "calls"),
    CallDiagnostics(R.string.settings_page_diagnostics_title, "call_diagnostics"),
    Safety(R.string.settings_page_safety_title, "safety"),
    Permissions(R.string.settings_page_permissions_title, "permissions"),
    Background(R.string.settings_page_background_title, "background"),
    Device(R.string.settings_page_device_title, "device"),
    Display(R.string.settings_page_display_title, "display"),
    Advanced(R.string.settings_advanced_title, "advanced"),
    Weather(R.string.settings_page_weather_title, "weather"),
    System(R.string.settings_system_title, "system"),
    About(R.string.settings_page_about_title, "about");

    public final int titleRes;
    public final String key;

    SettingsCategory(int titleRes, String key) {
        this.titleRes = titleRes;
        this.key = key;
    }

    /** The page a settings_section extra names, or null. */
    public static SettingsCategory fromKey(String key) {
        for (SettingsCategory c : values()) {
            if (c.key.equals(key)) return c;
        }
        return null;
    }
}
