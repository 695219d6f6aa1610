package unnamed;

import java.util.List;

/** The list is being loaded; the items are the last ones shown (empty at first). */
public final class HomeUiStateLoading extends HomeUiState {
    public HomeUiStateLoading(List<HomeAppItem> items, boolean skipAnimation) {
        super(items, skipAnimation);
    }
}
