package unnamed;

import java.util.List;

/** The load failed; the items are the last ones shown, with the retry action. */
public final class HomeUiStateError extends HomeUiState {
    public HomeUiStateError(List<HomeAppItem> items, boolean skipAnimation) {
        super(items, skipAnimation);
    }
}
