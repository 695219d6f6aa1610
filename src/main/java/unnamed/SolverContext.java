package unnamed;

/**
 * One name for two things.
 *
 * The constraint solver's context (androidx.constraintlayout.core.LinearSystem) as
 * PivotSolverRow.i receives it; no member of it is used there.
 *
 * The launcher's boolean preference keys that FlagSetter writes, one per FlagSetter kind 0..6 and
 * the default. Their order is the order in which the settings snapshot reads the boolean settings
 * (CoroutineTask): simple mode, layout lock, labels, voice prompts, auto answer, status bar,
 * screen on, setup done.
 */
public class SolverContext {
    public static final Object KEY_R = LauncherSettings.KEY_SIMPLE_MODE;
    public static final Object KEY_F = LauncherSettings.KEY_LOCK_LAYOUT;
    public static final Object KEY_I = LauncherSettings.KEY_SHOW_LABELS;
    public static final Object KEY_K = LauncherSettings.KEY_VOICE_PROMPTS;
    public static final Object KEY_O = LauncherSettings.KEY_AUTO_ANSWER;
    public static final Object KEY_P = LauncherSettings.KEY_HIDE_STATUS_BAR;
    public static final Object KEY_L = LauncherSettings.KEY_KEEP_SCREEN_ON;
    public static final Object KEY_G = LauncherSettings.KEY_SETUP_DONE;
}
