/*
 * Holds the teaching status row's data: a TeachingState and the step sets it was judged from. The
 * constructor only stores its arguments, with no copies or checks.
 */
package unnamed;

import java.util.Set;

/** The teaching status row's data: the state, the learned, verified, added and pending steps. */
public final class TeachingSummary {
    public final TeachingState state;
    public final Set learnedActions;
    /**
     * A boxed Integer, so readers must allow for null.
     */
    public final Integer count;
    public final Set verifiedActions;
    public final Set addedActions;
    public final Set pendingActions;

    public TeachingSummary(TeachingState state, Set learnedActions, Integer count, Set verifiedActions, Set addedActions,
            Set pendingActions) {
        this.state = state;
        this.learnedActions = learnedActions;
        this.count = count;
        this.verifiedActions = verifiedActions;
        this.addedActions = addedActions;
        this.pendingActions = pendingActions;
    }
}
