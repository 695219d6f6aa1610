/*
 * Immutable pair of a set of verified actions and a list of learned steps. Two instances are equal
 * when both collections are equal by their own equals, so the list's order counts and the set's
 * order does not.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class TeachingRuleClassification {

    public final Set verifiedActions;
    public final List learnedSteps;

    public TeachingRuleClassification(Set verifiedActions, List learnedSteps) {
        this.verifiedActions = verifiedActions;
        this.learnedSteps = learnedSteps;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeachingRuleClassification)) {
            return false;
        }
        TeachingRuleClassification weChatTeachingRuleClassification = (TeachingRuleClassification) obj;
        return this.verifiedActions.equals(weChatTeachingRuleClassification.verifiedActions) && this.learnedSteps.equals(weChatTeachingRuleClassification.learnedSteps);
    }

    public final int hashCode() {
        // Computed as 31 × the set's hash plus the list's hash, so it agrees with equals.
        return this.learnedSteps.hashCode() + (this.verifiedActions.hashCode() * 31);
    }

    public final String toString() {
        return "WeChatTeachingRuleClassification(verifiedActions=" + this.verifiedActions + ", learnedSteps=" + this.learnedSteps + ")";
    }
}
