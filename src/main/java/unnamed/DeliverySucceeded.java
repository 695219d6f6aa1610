/*
 * Names the report an endpoint took: deliveryId is the payload's delivery_id and channel the
 * endpoint URL it was POSTed to. Equality covers both fields, so two results for one report and
 * endpoint compare equal.
 */
package unnamed;

/**
 * Result of DiagnosticLogger.deliver when the report endpoint took the report (a 2xx answer).
 */
public final class DeliverySucceeded {
    public final String deliveryId;
    public final String channel;

    public DeliverySucceeded(String deliveryId, String channel) {
        this.deliveryId = deliveryId;
        this.channel = channel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeliverySucceeded)) {
            return false;
        }
        DeliverySucceeded other = (DeliverySucceeded) o;
        return Equality.areEqual(deliveryId, other.deliveryId) && Equality.areEqual(channel, other.channel);
    }

    @Override
    public final int hashCode() {
        // A null field hashes as 0, so both fields null gives 0 * 31 + 0 = 0.
        return (deliveryId == null ? 0 : deliveryId.hashCode()) * 31 + (channel == null ? 0 : channel.hashCode());
    }

    @Override
    public final String toString() {
        return "DeliverySucceeded(deliveryId=" + deliveryId + ", channel=" + channel + ")";
    }
}
