package unnamed;

/**
 * State of the step machine kept in a SuspendContinuation frame (stateMachine). No caller reads a
 * member of it.
 */
public interface StepState {
}
