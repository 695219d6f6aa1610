package unnamed;

public final class IncomingCallFailureReason {
    public final FailureCategory category;
    public final String detail;

    public IncomingCallFailureReason(FailureCategory failureCategory, String str) {
        this.category = failureCategory;
        this.detail = str;
    }

    /**
     * Returns the category label alone when the detail is null or blank after trimming. Otherwise
     * the label and trimmed detail are joined by a full-width colon. For example, detail "  busy "
     * gives label + "：busy".
     */
    public final String describe() {
        String str = this.detail;
        if (str != null) {
            str = StringExt.trim(str).toString();
            if (str == null || str.length() <= 0) {
                str = null;
            }
        } else {
            str = null;
        }
        String str2 = this.category.label;
        return str == null ? str2 : str2 + "：" + str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncomingCallFailureReason)) return false;
        IncomingCallFailureReason incomingCallFailureReason = (IncomingCallFailureReason) obj;
        // Compares the raw detail. Details that differ only in surrounding whitespace describe the
        // same but are not equal.
        return this.category == incomingCallFailureReason.category
                && CornerTreatmentFactory.valuesEqual(this.detail, incomingCallFailureReason.detail);
    }

    public final int hashCode() {
        int hashCode = this.category.hashCode() * 31;
        String str = this.detail;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "IncomingCallFailureReason(category="
                + this.category
                + ", detail="
                + this.detail
                + ")";
    }
}
