package unnamed;

/**
 * Recovery steps logged by the automation.
 */
public enum RecoveryAction {
    RECOVER,
    RELAUNCH
}
