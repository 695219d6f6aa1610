/*
 * Detects a long press on a card item and tells the view whether each touch event was consumed. On
 * down it records the touch point and schedules a LongPressRunnable after one second on the
 * holder's pendingUpdate. Moving beyond touchSlop on either axis, lifting, or cancelling calls
 * cancelPendingUpdate. The shared CancellationFlag's fired value is what gets returned, so once it
 * is set, later events of the same gesture are reported as handled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class LongPressTouchListener implements View.OnTouchListener {

    public final CardItemViewHolder owner;
    public final CancellationFlag pressState;
    public final FloatRef downX;
    public final FloatRef downY;
    public final int touchSlop;
    public final HomeAppItem longPressAction;
    public final AppGridAdapter tapAction;

    public LongPressTouchListener(CardItemViewHolder owner,
                                  CancellationFlag pressState, FloatRef downX, FloatRef downY,
                                  int touchSlop, HomeAppItem longPressAction, AppGridAdapter tapAction) {
        this.owner = owner;
        this.pressState = pressState;
        this.downX = downX;
        this.downY = downY;
        this.touchSlop = touchSlop;
        this.longPressAction = longPressAction;
        this.tapAction = tapAction;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final int action = event.getActionMasked();
        final CardItemViewHolder holder = this.owner;
        final CancellationFlag state = this.pressState;
        final FloatRef downXRef = this.downX;
        final FloatRef downYRef = this.downY;

        // Masked action codes: 0 down, 1 up, 2 move, 3 cancel; any other action, such as a pointer
        // change, just reports the fired flag.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Slop is only checked while the long press has not fired. With a slop of 8, a
                    // 10-pixel horizontal move cancels the pending runnable.
                    if (!state.fired) {
                        final float dx = Math.abs(event.getX() - downXRef.value);
                        final float dy = Math.abs(event.getY() - downYRef.value);
                        final int slop = this.touchSlop;
                        if (dx > slop || dy > slop) {
                            holder.cancelPendingUpdate();
                        }
                    }
                    return state.fired;
                }
                if (action != 3) {
                    return state.fired;
                }
            }
            // Up and cancel both land here. The flag is reset for the next gesture, and its prior
            // value is returned so the release after a fired long press is consumed.
            holder.cancelPendingUpdate();
            final boolean fired = state.fired;
            state.fired = false;
            return fired;
        }

        // Any earlier runnable is cancelled first so a holder never has two long presses pending.
        holder.cancelPendingUpdate();
        state.fired = false;
        downXRef.value = event.getX();
        downYRef.value = event.getY();
        holder.pendingUpdate = new LongPressRunnable(holder, this.longPressAction,
                this.tapAction, state, view);
        view.postDelayed(holder.pendingUpdate, 1000L);
        // Returning false on down leaves the view's own press and click handling in place.
        return false;
    }
}
