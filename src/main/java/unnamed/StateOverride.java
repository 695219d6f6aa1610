package unnamed;

/**
 * A forced step for a session (set by recovery).
 */
public enum StateOverride {
    RESTART_FROM_HOME
}
