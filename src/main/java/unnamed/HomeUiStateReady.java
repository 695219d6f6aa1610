package unnamed;

import java.util.List;

/** The list is loaded and the status panel is hidden. */
public final class HomeUiStateReady extends HomeUiState {
    public HomeUiStateReady(List<HomeAppItem> items, boolean skipAnimation) {
        super(items, skipAnimation);
    }
}
