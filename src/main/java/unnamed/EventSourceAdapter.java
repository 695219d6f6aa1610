package unnamed;

public final class EventSourceAdapter extends BaseHandler {

    /**
     * Adds nothing to BaseHandler and only passes the source on.
     */
    public EventSourceAdapter(EventSource source) {
        super(source);
    }
}
