package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/** The usage event of a settings switch turned on or off ("<label>已开启/已关闭", action = toggle key). */
public final class SettingToggleDescriptors {
    /** The label of each switch. */
    public static final Map<SettingToggle, String> DESCRIPTORS;

    static {
        EnumMap<SettingToggle, String> map = new EnumMap<>(SettingToggle.class);
        for (SettingToggle toggle : SettingToggle.values()) {
            map.put(toggle, toggle.label);
        }
        DESCRIPTORS = Collections.unmodifiableMap(map);
    }

    private SettingToggleDescriptors() {
    }

    public static LobsterUsageEvent settingToggleDescriptor(SettingToggle toggle, boolean enabled) {
        return PermissionMap.describe(DESCRIPTORS.get(toggle) + (enabled ? "已开启" : "已关闭"), toggle.key, null, null, null, null, null, 124);
    }
}
