package unnamed;

/**
 * Payload delivered to Subscriber.onEvent. No caller reads a member of it.
 */
public interface EventPayload {
}
