/*
 * Three recovery phases: waiting, recovering to home, and a fail-safe state.
 */
package unnamed;

public enum RecoveryPhase {
    WAIT,
    RECOVER_HOME,
    FAIL_SAFE
}
