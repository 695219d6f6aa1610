/*
 * Pairs a failure category with an optional free-text detail and renders them as one user-facing
 * line; equality and hashing use both fields.
 */
package unnamed;

public final class IncomingCallFailureReason {
    public final FailureCategory category;
    public final String detail;

    public IncomingCallFailureReason(FailureCategory failureCategory, String detail) {
        this.category = failureCategory;
        this.detail = detail;
    }

    public final String describe() {
        String trimmedDetail = this.detail;
        // A null detail, or one that is empty after trimming, collapses to null, and describe then
        // returns only the category label. Otherwise the label and the trimmed detail are joined
        // by a full-width colon. Example: detail "  timeout " yields label + "：timeout".
        if (trimmedDetail != null) {
            trimmedDetail = StringExt.trim(trimmedDetail).toString();
            if (trimmedDetail == null || trimmedDetail.length() <= 0) {
                trimmedDetail = null;
            }
        } else {
            trimmedDetail = null;
        }
        String label = this.category.label;
        return trimmedDetail == null ? label : label + "：" + trimmedDetail;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncomingCallFailureReason)) return false;
        IncomingCallFailureReason incomingCallFailureReason = (IncomingCallFailureReason) obj;
        return this.category == incomingCallFailureReason.category
                && CornerTreatmentFactory.valuesEqual(this.detail, incomingCallFailureReason.detail);
    }

    public final int hashCode() {
        // Category hash times 31, plus the detail's hash, or 0 for a null detail.
        int hashCode = this.category.hashCode() * 31;
        String detail = this.detail;
        return hashCode + (detail == null ? 0 : detail.hashCode());
    }

    public final String toString() {
        return "IncomingCallFailureReason(category="
                + this.category
                + ", detail="
                + this.detail
                + ")";
    }
}
