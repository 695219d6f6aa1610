// Stand-in for merged static functions:
//   firstValue(flow, continuation) = kotlinx.coroutines.flow.first
//   areEqual(a, b)                 = kotlin.jvm.internal.Intrinsics.areEqual
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CommonUtils {
    /** The flow's first value; an empty flow throws NoSuchElementException. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object firstValue(Flow flow, Continuation continuation) {
        return FlowKt.first(flow, continuation);
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
