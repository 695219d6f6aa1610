package unnamed;

import java.util.List;

/** No chosen app resolved to a launcher activity: only the fixed tiles, with the go-to-settings action. */
public final class HomeUiStateEmpty extends HomeUiState {
    public HomeUiStateEmpty(List<HomeAppItem> items, boolean skipAnimation) {
        super(items, skipAnimation);
    }
}
