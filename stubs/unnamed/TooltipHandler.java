// Stand-in for androidx.appcompat.widget.TooltipCompatHandler (below API 26): shows a view's
// tooltip in a popup on long click or after the pointer rests on it, and hides it again. One
// handler is pending (waiting to show on hover) and one active (showing) at a time.
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class TooltipHandler implements View.OnLongClickListener, View.OnHoverListener, View.OnAttachStateChangeListener {
    public static TooltipHandler pendingHandler;
    public static TooltipHandler activeHandler;
    public static final long HOVER_HIDE_TIMEOUT_MS = 15000L;
    public static final long LONG_CLICK_HIDE_TIMEOUT_MS = 2500L;

    public final View anchor;
    public final CharSequence tooltipText;
    public final Runnable showRunnable = () -> show(false);
    public final Runnable hideRunnable = this::hide;
    public PopupWindow popup;
    public boolean fromTouch;

    public TooltipHandler(View anchor, CharSequence tooltipText) {
        this.anchor = anchor;
        this.tooltipText = tooltipText;
        anchor.setOnLongClickListener(this);
        anchor.setOnHoverListener(this);
    }

    /** Makes handler the pending one, cancelling the show of the one before. */
    public static void setPendingHandler(TooltipHandler handler) {
        if (pendingHandler != null) {
            pendingHandler.anchor.removeCallbacks(pendingHandler.showRunnable);
        }
        pendingHandler = handler;
        if (handler != null) {
            handler.anchor.postDelayed(handler.showRunnable, ViewConfiguration.getLongPressTimeout());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        show(true);
        return true;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        if (this.popup != null && this.fromTouch) {
            return false;
        }
        // Unlike AppCompat, hover still counts during touch exploration, and any move schedules
        // the show without waiting for the pointer to pass the hover slop.
        switch (event.getAction()) {
            case MotionEvent.ACTION_HOVER_MOVE:
                if (this.anchor.isEnabled() && this.popup == null) {
                    setPendingHandler(this);
                }
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                hide();
                break;
            default:
                break;
        }
        return false;
    }

    public void show(boolean fromTouch) {
        if (!this.anchor.isAttachedToWindow()) {
            return;
        }
        setPendingHandler(null);
        if (activeHandler != null) {
            activeHandler.hide();
        }
        activeHandler = this;
        this.fromTouch = fromTouch;
        TextView content = new TextView(this.anchor.getContext());
        content.setText(this.tooltipText);
        int pad = (int) (8 * this.anchor.getResources().getDisplayMetrics().density);
        content.setPadding(pad * 2, pad, pad * 2, pad);
        content.setBackgroundColor(0xE6616161);
        content.setTextColor(0xFFFFFFFF);
        this.popup = new PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // A plain TextView dropped down under the anchor, where AppCompat places its tooltip popup
        // at the touch or hover point.
        this.popup.showAsDropDown(this.anchor);
        this.anchor.addOnAttachStateChangeListener(this);
        this.anchor.removeCallbacks(this.hideRunnable);
        // AppCompat shortens the hover delay by the long-press timeout, and further in low-profile
        // mode.
        this.anchor.postDelayed(this.hideRunnable, fromTouch ? LONG_CLICK_HIDE_TIMEOUT_MS : HOVER_HIDE_TIMEOUT_MS);
    }

    public void hide() {
        if (activeHandler == this) {
            activeHandler = null;
            if (this.popup != null) {
                this.popup.dismiss();
                this.popup = null;
                this.anchor.removeOnAttachStateChangeListener(this);
            }
        }
        if (pendingHandler == this) {
            setPendingHandler(null);
        }
        this.anchor.removeCallbacks(this.hideRunnable);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        hide();
    }
}
