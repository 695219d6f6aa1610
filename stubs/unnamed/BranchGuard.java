// Stand-in for kotlin.NoWhenBranchMatchedException: a `when` without a matching branch.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class BranchGuard {
    public static void unmatched() {
        throw new NoWhenBranchMatchedException();
    }
}
