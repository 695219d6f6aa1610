package unnamed;

/**
 * One settings change to mirror into the settings DataStore (CoroutineTask case 7 applies it as an
 * edit of the preferences): kind names the field (see KEYS), value is its new value.
 */
public class SettingWrite implements PreferenceEdit {
    /** Field kinds as the callers number them: 1 low performance, 3 return home, 6 full-card tap, 7 layout lock. */
    static final String[] KEYS = {null, SettingsStore.KEY_LOW_PERFORMANCE_MODE, null, SettingsStore.KEY_RETURN_HOME_AFTER_CALL,
            null, null, SettingsStore.KEY_FULL_CARD_TAP, SettingsStore.KEY_HOME_LAYOUT_LOCKED};
    public final String key;
    public final Object value;

    public SettingWrite(int kind, boolean value) {
        this(KEYS[kind], Boolean.valueOf(value));
    }

    protected SettingWrite(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object invoke(Object preferences, Object continuation) {
        ((PreferenceSnapshot) preferences).set(key, value);
        return kotlin.Unit.INSTANCE;
    }
}
