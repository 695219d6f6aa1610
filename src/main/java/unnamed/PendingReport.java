/*
 * Immutable value of three strings (reportId, endpoint, payload), with equality and hashing over
 * all three.
 */
package unnamed;

public final class PendingReport {
    public final String reportId;
    public final String endpoint;
    public final String payload;

    public PendingReport(String reportId, String endpoint, String payload) {
        this.reportId = reportId;
        this.endpoint = endpoint;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PendingReport)) return false;
        PendingReport that = (PendingReport) o;
        // Needs non-null fields: equals calls equals on this instance's fields, and hashCode calls
        // hashCode on all three, so a null field throws NullPointerException.
        return this.reportId.equals(that.reportId)
                && this.endpoint.equals(that.endpoint)
                && this.payload.equals(that.payload);
    }

    @Override
    public final int hashCode() {
        int result = this.reportId.hashCode();
        result = result * 31 + this.endpoint.hashCode();
        result = result * 31 + this.payload.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Labels reportId as id in the output.
        return "LobsterPendingReport("
                + "id=" + this.reportId + ", "
                + "endpoint=" + this.endpoint + ", "
                + "payload=" + this.payload
                + ")";
    }
}
