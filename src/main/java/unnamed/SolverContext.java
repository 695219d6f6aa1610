package unnamed;

/**
 * One name for two things.
 *
 * The constraint solver's context (androidx.constraintlayout.core.LinearSystem) as
 * PivotSolverRow.i receives it; no member of it is used there.
 *
 * The launcher's boolean preference keys that FlagSetter writes, one per FlagSetter kind 0..6 and
 * the default, numbered as the settings switches number them (SettingWrite): 1 low performance,
 * 3 return home after a call, 6 full-card tap, 7 (the default) layout lock, and as the settings
 * holder's setters number them (AppListHolder): 0 auto answer, 2 auto-start and 4 background start
 * confirmed, 5 fall detection.
 */
public class SolverContext {
    public static final Object KEY_R = LauncherSettings.KEY_SHOW_LABELS;
    public static final Object KEY_F = SettingsStore.KEY_LOW_PERFORMANCE_MODE;
    public static final Object KEY_I = LauncherSettings.KEY_HIDE_STATUS_BAR;
    public static final Object KEY_K = SettingsStore.KEY_RETURN_HOME_AFTER_CALL;
    public static final Object KEY_O = LauncherSettings.KEY_KEEP_SCREEN_ON;
    public static final Object KEY_P = LauncherSettings.KEY_SETUP_DONE;
    public static final Object KEY_L = SettingsStore.KEY_FULL_CARD_TAP;
    public static final Object KEY_G = SettingsStore.KEY_HOME_LAYOUT_LOCKED;
}
