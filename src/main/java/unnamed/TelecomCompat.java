package unnamed;

import android.telecom.TelecomManager;

/** TelecomManager calls deprecated on newer releases but still the way to act on a call the app does not manage. */
public final class TelecomCompat {
    private TelecomCompat() {
    }

    /** Hangs up the ringing or current call (API 28+, ANSWER_PHONE_CALLS); false when there was none. */
    @SuppressWarnings("deprecation")
    public static boolean endCall(TelecomManager telecom) {
        return telecom.endCall();
    }
}
