package unnamed;

/**
 * Why the automation waits: a polling round or a screen transition (shorter).
 */
public enum WaitReason {
    WAIT_LOOP,
    TRANSITION
}
