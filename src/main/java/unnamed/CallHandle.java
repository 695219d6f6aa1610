package unnamed;

import android.telecom.Call;

/** The call the app manages and the id the service gave it. */
public final class CallHandle {
    public final Call call;
    public final String callId;

    public CallHandle(Call call, String callId) {
        this.call = call;
        this.callId = callId;
    }
}
