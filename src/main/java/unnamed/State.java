package unnamed;

/**
 * Base of the state objects of a state machine. Its one subclass, IdleState, has no
 * fields and only overrides toString, so the base declares nothing.
 */
public abstract class State {
}
