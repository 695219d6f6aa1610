/*
 * Immutable outcome of checking an incoming call: a label for the caller, the contact it matched,
 * whether to answer automatically and after how many seconds. equals, hashCode and toString all
 * cover these four fields, so two decisions are equal exactly when every field matches.
 */
package unnamed;

public final class IncomingAutoAnswerDecision {
    public final String callerLabel;
    public final CallRequest matchedContact;
    public final boolean autoAnswer;
    public final int delaySeconds;

    public IncomingAutoAnswerDecision(String callerLabel, CallRequest matchedContact, boolean autoAnswer, int delaySeconds) {
        super();
        this.callerLabel = callerLabel;
        this.matchedContact = matchedContact;
        this.autoAnswer = autoAnswer;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public final boolean equals(Object other) {
        boolean sameDelay = false;
        boolean result;
        if (this == other) {
            result = true;
        } else {
            if (other instanceof IncomingAutoAnswerDecision) {
                IncomingAutoAnswerDecision decision = (IncomingAutoAnswerDecision)other;
                // callerLabel and matchedContact may be null and go through
                // CornerTreatmentFactory.areEqual, while the flag and the delay are compared
                // directly.
                if (!CornerTreatmentFactory.areEqual(this.callerLabel, decision.callerLabel)) {
                    return false;
                }

                if (!CornerTreatmentFactory.areEqual(this.matchedContact, decision.matchedContact)) {
                    return false;
                }

                boolean autoAnswer = this.autoAnswer;
                boolean otherAutoAnswer = decision.autoAnswer;
                if (autoAnswer != otherAutoAnswer) {
                    return false;
                }

                if (this.delaySeconds == decision.delaySeconds) {
                    sameDelay = true;
                }

                return sameDelay;
            }

            result = false;
        }

        return result;
    }

    @Override
    public String toString() {
        return "IncomingAutoAnswerDecision(callerLabel=" + this.callerLabel + ", matchedContact=" + this.matchedContact + ", autoAnswer=" + this.autoAnswer + ", delaySeconds=" + this.delaySeconds + ")";
    }

    @Override
    public int hashCode() {
        String label = this.callerLabel;
        // A null label or contact contributes 0 to the hash.
        int contactHash = 0;
        int labelHash;
        if (label == null) {
            labelHash = 0;
        } else {
            labelHash = label.hashCode();
        }

        CallRequest contact = this.matchedContact;
        if (contact != null) {
            contactHash = contact.hashCode();
        }

        boolean autoAnswer = this.autoAnswer;

        // The label and contact hashes are folded with factor 31 and passed with the autoAnswer
        // flag to DefaultScale.mixBoolean, and the delay's hash is added last.
        return Integer.hashCode(this.delaySeconds) + DefaultScale.mixBoolean((labelHash * 31 + contactHash) * 31, 31, autoAnswer);
    }
}
