/*
 * Drives the incoming-call activity's countdown: each tick rewrites the activity's countdown text,
 * and the finish clears the activity's timer reference before answering.
 */
package unnamed;

import android.os.CountDownTimer;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.incoming.IncomingCallActivity;

/** Counts the auto-answer down on the screen, second by second, then answers. */
public final class AutoAnswerTimer extends CountDownTimer {
    private final IncomingCallActivity activity;

    public AutoAnswerTimer(IncomingCallActivity activity, long millis) {
        super(millis, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisLeft) {
        if (activity.tvCountdown != null) {
            // Rounds up to whole seconds, so 2500 ms left shows 3 and 1 ms left shows 1.
            activity.tvCountdown.setText(activity.getString(R.string.incoming_call_auto_answer_countdown, (millisLeft + 999) / 1000));
        }
    }

    @Override
    public void onFinish() {
        // Cleared before answering so the activity does not keep a reference to a finished timer.
        activity.countdownTimer = null;
        activity.answerCall();
    }
}
