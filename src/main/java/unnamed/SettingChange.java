package unnamed;

/** A text setting change; kind 0 is the font-size mode, 1 the dark mode. */
public final class SettingChange extends SettingWrite {
    public SettingChange(int kind, String value) {
        super(kind == 0 ? SettingsStore.KEY_FONT_SCALE_MODE : SettingsStore.KEY_DARK_MODE, value);
    }
}
