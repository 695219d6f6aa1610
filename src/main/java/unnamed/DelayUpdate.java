package unnamed;

/** The auto-answer delay change (seconds, already clamped to 1..30); kind 1 is the delay. */
public final class DelayUpdate extends SettingWrite {
    public DelayUpdate(int seconds, int kind) {
        super(SettingsStore.KEY_AUTO_ANSWER_DELAY, Integer.valueOf(seconds));
    }
}
