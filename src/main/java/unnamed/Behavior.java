package unnamed;

/**
 * What a BehaviorFactory creates. DefaultBehavior is the only kind, and no caller invokes a member.
 */
public interface Behavior {
}
