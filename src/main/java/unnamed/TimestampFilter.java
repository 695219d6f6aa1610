package unnamed;

import android.app.ApplicationExitInfo;

import kotlin.jvm.functions.Function1;

/**
 * Sequence predicate keeping the process exits newer than the last one already handled.
 */
public final class TimestampFilter implements Function1<Object, Boolean> {
    public final long lastSeenTimestamp;

    public TimestampFilter(long lastSeenTimestamp) {
        this.lastSeenTimestamp = lastSeenTimestamp;
    }

    @Override
    public final Boolean invoke(Object exit) {
        return ((ApplicationExitInfo) exit).getTimestamp() > this.lastSeenTimestamp;
    }
}
