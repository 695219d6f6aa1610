/*
 * Immutable holder for a single time value in milliseconds.
 */
package unnamed;

public final class TimestampWrapper {

    public final long timeMillis;

    public TimestampWrapper(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
