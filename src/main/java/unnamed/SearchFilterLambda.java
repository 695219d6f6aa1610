/*
 * Suspend lambda that turns a list, a search query and an enabled flag into the list to display.
 * invoke builds a fresh instance holding the three arguments and the continuation, then runs
 * invokeSuspend on it. invokeSuspend returns the answer at once without suspending. Both caseIndex
 * branches apply the same rule.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import java.util.List;

public final class SearchFilterLambda extends IndexedCoroutineState implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Filled in by invoke on the new instance and read only by invokeSuspend.
     */
    public List items;
    public String query;
    public boolean filterEnabled;
    public final int caseIndex;

    public SearchFilterLambda(int arity, Continuation completion, int caseIndex) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        List list = (List) o;
        String query = (String) o2;
        boolean enabled = ((Boolean) o3).booleanValue();
        Continuation continuation = (Continuation) o4;
        Object unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                SearchFilterLambda lambda = new SearchFilterLambda(4, continuation, 0);
                lambda.items = list;
                lambda.query = query;
                lambda.filterEnabled = enabled;
                return lambda.invokeSuspend(unit);
            default:
                SearchFilterLambda lambda2 = new SearchFilterLambda(4, continuation, 1);
                lambda2.items = list;
                lambda2.query = query;
                lambda2.filterEnabled = enabled;
                return lambda2.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0: {
             List list = this.items;
             String query = this.query;
             boolean filterEnabled = this.filterEnabled;
             // The resume value goes through throwOnFailure before any filtering.
             ResultUtils.throwOnFailure(result);
             // Returns the list unchanged when filtering is off or the query is blank. Otherwise
             // it returns LauncherHelpers.filterItems(list, query).
             return (!filterEnabled || StringsKt.isBlank(query)) ? list : LauncherHelpers.filterItems(list, query);
         }
            default: {
             List list = this.items;
             String query = this.query;
             boolean filterEnabled = this.filterEnabled;
             ResultUtils.throwOnFailure(result);
             // Same rule as case 0. For example, enabled true with the query "  " returns the
             // original list unchanged.
             return (!filterEnabled || StringsKt.isBlank(query)) ? list : LauncherHelpers.filterItems(list, query);
         }
        }
    }
}
