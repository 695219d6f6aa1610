package unnamed;

import java.util.Set;

/**
 * The messaging app's view ids the built-in automation knows for a step (as the stand-in in
 * src/test presents its screens): a taught rule on one of them adds nothing new.
 */
public final class ActionLabels {
    /** Opening the contact from the search results. */
    public static final Set SET_A = Set.of("com.tencent.mm:id/result_title");
    /** The chat's "more" button. */
    public static final Set SET_D = Set.of("com.tencent.mm:id/more_btn");
    /** The search button of the home screen. */
    public static final Set SET_F = Set.of("com.tencent.mm:id/search_btn");

    private ActionLabels() {
    }
}
