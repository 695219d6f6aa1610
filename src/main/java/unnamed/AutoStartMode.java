package unnamed;

/** Which vendor page AppUtils.openAutoStartSettings prefers: auto-start, or background start. */
public enum AutoStartMode {
    AUTO_START, BACKGROUND_START
}
