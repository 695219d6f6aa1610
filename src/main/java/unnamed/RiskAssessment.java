package unnamed;

import android.content.Context;

import com.dalneria.launcher.R;

/** The risk label of an unknown caller's number, from what the phone knows of it. */
public final class RiskAssessment {
    public final RiskLevel level;
    public final String message;

    public RiskAssessment(RiskLevel level, String message) {
        this.level = level;
        this.message = message;
    }

    /**
     * Low for a number in the system contacts or one talked with before (answered or called); High
     * for a number from abroad (+ or 00 but not China's 86); otherwise Medium, naming the earlier
     * calls that were not answered.
     */
    public static RiskAssessment classify(Context context, String number, boolean inContacts, int talkedBefore, int unanswered) {
        String digits = number == null ? "" : number.replaceAll("[\\s()-]", "");
        if (inContacts || talkedBefore > 0) {
            return new RiskAssessment(RiskLevel.Low, null);
        }
        boolean abroad = (digits.startsWith("+") && !digits.startsWith("+86"))
                || (digits.startsWith("00") && !digits.startsWith("0086"));
        if (abroad) {
            return new RiskAssessment(RiskLevel.High, context.getString(R.string.incoming_call_risk_foreign));
        }
        if (unanswered > 0) {
            return new RiskAssessment(RiskLevel.Medium, context.getString(R.string.incoming_call_risk_repeated, unanswered));
        }
        return new RiskAssessment(RiskLevel.Medium, context.getString(R.string.incoming_call_risk_unknown));
    }
}
