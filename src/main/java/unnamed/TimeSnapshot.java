/*
 * Immutable value holding the formatted time, date and lunar text for one day key, compared and
 * hashed over all four fields.
 */
package unnamed;

public final class TimeSnapshot {
    public final int dayKey;
    public final String dateText;
    public final String lunarText;
    public final String timeText;

    /**
     * Argument order differs from field order: dayKey comes first, then time, date and lunar text.
     */
    public TimeSnapshot(int dayKey, String timeText, String dateText, String lunarText) {
        this.timeText = timeText;
        this.dateText = dateText;
        this.lunarText = lunarText;
        this.dayKey = dayKey;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TimeSnapshot)) {
                return false;
            }
            TimeSnapshot timeSnapshot = (TimeSnapshot) obj;
            // Calls equals on the strings, so null text fields throw NullPointerException here.
            if (!this.timeText.equals(timeSnapshot.timeText) || !this.dateText.equals(timeSnapshot.dateText) || !this.lunarText.equals(timeSnapshot.lunarText) || this.dayKey != timeSnapshot.dayKey) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines timeText, dateText and lunarText through DefaultScale.hash with factor 31, then
        // adds the hash of dayKey.
        return Integer.hashCode(this.dayKey) + DefaultScale.hash(this.lunarText, DefaultScale.hash(this.dateText, this.timeText.hashCode() * 31, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return DefaultScale.start("TimeSnapshot(timeText=", this.timeText, ", dateText=", this.dateText, ", lunarText=") + this.lunarText + ", dayKey=" + this.dayKey + ")";
    }
}
