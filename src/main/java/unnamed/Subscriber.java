/*
 * Single-method callback that receives an EventPayload.
 */
package unnamed;

public interface Subscriber {
    void onEvent(EventPayload payload);
}
