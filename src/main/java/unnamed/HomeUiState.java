package unnamed;

import java.util.List;

/**
 * What the home screen shows: the grid items and whether changes should skip their animations
 * (low-performance mode, or the first render). The subtype picks the status panel: Loading, Empty
 * (no chosen apps, only the fixed tiles), Error (the load failed) or Ready.
 */
public abstract class HomeUiState {
    public final List<HomeAppItem> items;
    public final boolean skipAnimation;

    protected HomeUiState(List<HomeAppItem> items, boolean skipAnimation) {
        items.getClass();
        this.items = items;
        this.skipAnimation = skipAnimation;
    }

    public final List<HomeAppItem> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        HomeUiState other = (HomeUiState) obj;
        return this.skipAnimation == other.skipAnimation && this.items.equals(other.items);
    }

    @Override
    public int hashCode() {
        return (getClass().hashCode() * 31 + this.items.hashCode()) * 31 + (this.skipAnimation ? 1 : 0);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(items=" + this.items + ", skipAnimation=" + this.skipAnimation + ")";
    }
}
