package unnamed;

/**
 * One settings change to mirror into the settings DataStore (CoroutineTask case 7 applies it as an
 * edit of the preferences): a boolean setting, which FlagSetter of the same kind writes (0 auto
 * answer, 1 low performance, 2 auto-start confirmed, 3 return home, 4 background start confirmed,
 * 5 fall detection, 6 full-card tap, 7 layout lock), or a value under its key.
 */
public class SettingWrite implements PreferenceEdit, Transformer {
    private final FlagSetter flag;
    public final String key;
    public final Object value;

    public SettingWrite(int kind, boolean value) {
        this.flag = new FlagSetter(kind, value);
        this.key = null;
        this.value = null;
    }

    public SettingWrite(String key, Object value) {
        this.flag = null;
        this.key = key;
        this.value = value;
    }

    /** The write, on the preferences being edited (CoroutineTask case 7 runs the edit as a Function1). */
    @Override
    public Object apply2(Object preferences) {
        if (flag != null) {
            return flag.apply2(preferences);
        }
        ((PreferenceSnapshot) preferences).set(key, value);
        return kotlin.Unit.INSTANCE;
    }

    /** The same write as PreferenceStore.edit's block (CoroutineTask case 7 hands it on as one). */
    @Override
    public Object invoke(Object preferences, Object continuation) {
        return apply2(preferences);
    }
}
