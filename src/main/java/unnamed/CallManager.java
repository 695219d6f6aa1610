package unnamed;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

/**
 * The call session open per channel: open() records it (a newer session supersedes the one
 * before), endSession() ends it when it is still the one named.
 */
public final class CallManager {
    public static final CallManager INSTANCE = new CallManager();
    private final Map<CallChannel, String> open = new EnumMap<>(CallChannel.class);

    /** False when there is no session id to open. */
    public static boolean open(Context context, CallChannel channel, String sessionId) {
        if (sessionId == null || sessionId.isEmpty()) {
            return false;
        }
        synchronized (INSTANCE) {
            INSTANCE.open.put(channel, sessionId);
            return true;
        }
    }

    public final synchronized void endSession(CallChannel channel, String sessionId) {
        if (sessionId != null && sessionId.equals(open.get(channel))) {
            open.remove(channel);
        }
    }

    public final synchronized String current(CallChannel channel) {
        return open.get(channel);
    }

    /** The sessions open now, by channel (delivered reports carry them). */
    public final synchronized Map<CallChannel, String> activeSessions() {
        return new EnumMap<>(open);
    }
}
