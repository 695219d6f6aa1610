package unnamed;

/**
 * One stored step of the incoming-call chain, as CallDiagnostics.loadCallChain returns it.
 * labelRes is the step's string resource.
 */
public final class TraceEntry {
    public final DiagnosticEvent event;
    public final long timestamp;
    public final int labelRes;

    public TraceEntry(DiagnosticEvent event, long timestamp) {
        this.event = event;
        this.timestamp = timestamp;
        this.labelRes = event.labelRes;
    }

    /**
     * The stored form, "name@millis"; parse reads it back.
     */
    public final String encode() {
        return event.name() + "@" + timestamp;
    }

    /**
     * Returns null for text that is not "name@millis" with a known step name, so a chain written
     * by another version skips unknown steps instead of failing.
     */
    public static TraceEntry parse(String text) {
        int at = text.lastIndexOf('@');
        if (at <= 0) {
            return null;
        }
        try {
            return new TraceEntry(DiagnosticEvent.valueOf(text.substring(0, at)), Long.parseLong(text.substring(at + 1)));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TraceEntry)) {
            return false;
        }
        TraceEntry other = (TraceEntry) o;
        return event == other.event && timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return event.hashCode() * 31 + Long.hashCode(timestamp);
    }

    @Override
    public final String toString() {
        return "TraceEntry(event=" + event + ", timestamp=" + timestamp + ")";
    }
}
