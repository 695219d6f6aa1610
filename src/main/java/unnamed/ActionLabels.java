package unnamed;

import java.util.Set;

/**
 * The messaging app's view ids that the app's own walk finds a step's control by: a taught rule
 * on one of them adds nothing new. None today, since the walk finds every control by its label.
 */
public final class ActionLabels {
    /** Opening the contact from the search results. */
    public static final Set SET_A = Set.of();
    /** The chat's "more" button. */
    public static final Set SET_D = Set.of();
    /** The search button of the home screen. */
    public static final Set SET_F = Set.of();

    private ActionLabels() {
    }
}
