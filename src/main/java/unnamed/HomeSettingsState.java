package unnamed;

/**
 * The launcher settings the home screen applies: the layout lock (no drag reorder), the
 * long-press response ("standard" or "long"), the full-card tap, the icon scale in percent
 * (60..120) and low-performance mode (no animations).
 */
public final class HomeSettingsState {
    public final boolean layoutLocked;
    public final String longPressMode;
    public final boolean fullCardTap;
    public final int iconScale;
    public final boolean lowPerformance;

    public HomeSettingsState(boolean layoutLocked, String longPressMode, boolean fullCardTap, int iconScale, boolean lowPerformance) {
        this.layoutLocked = layoutLocked;
        this.longPressMode = "long".equals(longPressMode) ? "long" : "standard";
        this.fullCardTap = fullCardTap;
        this.iconScale = Math.max(60, Math.min(120, iconScale));
        this.lowPerformance = lowPerformance;
    }

    public static HomeSettingsState from(SettingsStore.Snapshot snapshot) {
        return new HomeSettingsState(snapshot.homeLayoutLocked, snapshot.longPressMode, snapshot.fullCardTap, snapshot.iconScale, snapshot.lowPerformanceMode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSettingsState)) {
            return false;
        }
        HomeSettingsState other = (HomeSettingsState) obj;
        return this.layoutLocked == other.layoutLocked && this.longPressMode.equals(other.longPressMode)
                && this.fullCardTap == other.fullCardTap && this.iconScale == other.iconScale
                && this.lowPerformance == other.lowPerformance;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.layoutLocked);
        result = result * 31 + this.longPressMode.hashCode();
        result = result * 31 + Boolean.hashCode(this.fullCardTap);
        result = result * 31 + this.iconScale;
        return result * 31 + Boolean.hashCode(this.lowPerformance);
    }

    @Override
    public String toString() {
        return "HomeSettingsState(layoutLocked=" + this.layoutLocked + ", longPressMode=" + this.longPressMode
                + ", fullCardTap=" + this.fullCardTap + ", iconScale=" + this.iconScale
                + ", lowPerformance=" + this.lowPerformance + ")";
    }
}
