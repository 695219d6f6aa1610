package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Runs when a home card was held long enough (LongPressTouchListener posts it): the press counts as
 * fired, so the release is swallowed, and the card's item is opened.
 */
public final class LongPressRunnable extends IconUpdateTask {
    public final CardItemViewHolder holder;
    public final HomeAppItem item;
    public final AppGridAdapter adapter;
    public final CancellationFlag pressState;
    public final View view;

    public LongPressRunnable(CardItemViewHolder holder, HomeAppItem item, AppGridAdapter adapter, CancellationFlag pressState, View view) {
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
        this.pressState = pressState;
        this.view = view;
    }

    @Override
    public final void run() {
        // Only the press that posted this may fire it.
        if (this.holder.pendingUpdate != this) {
            return;
        }
        this.holder.pendingUpdate = null;
        this.pressState.fired = true;
        this.view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        this.adapter.openItem(this.item);
    }
}
