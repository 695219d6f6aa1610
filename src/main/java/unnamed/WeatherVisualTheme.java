/*
 * Immutable value that pairs a WeatherType with eleven int settings covering page, hero, surface,
 * current, accent, secondary text and outline. equals, hashCode and toString give it value
 * semantics over the same twelve fields.
 */
package unnamed;

public final class WeatherVisualTheme {
    public final WeatherType kind;
    public final int pageEnd;
    public final int pageStart;
    public final int heroStart;
    public final int heroMiddle;
    public final int heroEnd;
    public final int surface;
    public final int currentStart;
    public final int currentEnd;
    public final int accent;
    public final int secondaryText;
    public final int outline;

    /**
     * The arguments put pageStart before pageEnd, the reverse of the field declarations, so
     * positional calls must follow this order.
     */
    public WeatherVisualTheme(WeatherType weatherType, int pageStart, int pageEnd, int heroStart, int heroMiddle, int heroEnd, int surface, int currentStart, int currentEnd, int accent, int secondaryText, int outline) {
        this.kind = weatherType;
        this.pageStart = pageStart;
        this.pageEnd = pageEnd;
        this.heroStart = heroStart;
        this.heroMiddle = heroMiddle;
        this.heroEnd = heroEnd;
        this.surface = surface;
        this.currentStart = currentStart;
        this.currentEnd = currentEnd;
        this.accent = accent;
        this.secondaryText = secondaryText;
        this.outline = outline;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // null or any other type returns false; kind is compared by reference, so equality needs
        // the same WeatherType instance and all eleven ints equal.
        if ((obj instanceof WeatherVisualTheme)) {
            WeatherVisualTheme weatherVisualTheme = (WeatherVisualTheme) obj;
            if (this.kind == weatherVisualTheme.kind && this.pageStart == weatherVisualTheme.pageStart && this.pageEnd == weatherVisualTheme.pageEnd && this.heroStart == weatherVisualTheme.heroStart && this.heroMiddle == weatherVisualTheme.heroMiddle && this.heroEnd == weatherVisualTheme.heroEnd && this.surface == weatherVisualTheme.surface && this.currentStart == weatherVisualTheme.currentStart && this.currentEnd == weatherVisualTheme.currentEnd && this.accent == weatherVisualTheme.accent && this.secondaryText == weatherVisualTheme.secondaryText && this.outline == weatherVisualTheme.outline) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from kind's hash times 31 and folds each int in through DefaultScale.combine with
        // 31 in constructor order, adding outline last without combine; kind must be non-null, or
        // kind.hashCode() throws NullPointerException.
        return Integer.hashCode(this.outline) + DefaultScale.combine(this.secondaryText, DefaultScale.combine(this.accent, DefaultScale.combine(this.currentEnd, DefaultScale.combine(this.currentStart, DefaultScale.combine(this.surface, DefaultScale.combine(this.heroEnd, DefaultScale.combine(this.heroMiddle, DefaultScale.combine(this.heroStart, DefaultScale.combine(this.pageEnd, DefaultScale.combine(this.pageStart, this.kind.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Fields print in constructor order, so pageStart comes before pageEnd.
        return "WeatherVisualTheme(kind=" + this.kind + ", pageStart=" + this.pageStart + ", pageEnd=" + this.pageEnd + ", heroStart=" + this.heroStart + ", heroMiddle=" + this.heroMiddle + ", heroEnd=" + this.heroEnd + ", surface=" + this.surface + ", currentStart=" + this.currentStart + ", currentEnd=" + this.currentEnd + ", accent=" + this.accent + ", secondaryText=" + this.secondaryText + ", outline=" + this.outline + ")";
    }
}
