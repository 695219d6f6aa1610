/*
 * Shows a small hint bubble just below an anchor view as a PopupWindow, with its tail arrow on the
 * start or end side, and posts showTask to run eight seconds later. show builds a popup only when
 * none is showing and the anchor is attached and has a width. dismiss closes the popup currently
 * kept in popup. The click listener, the dismiss listener and showTask all receive this instance.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalneria.launcher.R;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class HintPopup {
    public final AppContextHolder context;
    public final View anchor;
    public final int messageResId;
    public final HintSide side;
    public final Function0<Object> actions;
    /**
     * Posted on the popup content 8000 ms after each show.
     */
    public final DispatchRunnable showTask = new DispatchRunnable(1, this);
    public PopupWindow popup;

    public HintPopup(AppContextHolder context, View anchor, int messageResId, HintSide side, Function0<Object> actions) {
        this.context = context;
        this.anchor = anchor;
        this.messageResId = messageResId;
        this.side = side;
        this.actions = actions;
    }

    /**
     * Multiplies dp by the display density and truncates the result. For example, 24 dp at density
     * 2.75 gives 66.0, so 66 px; 10 dp at density 1.5 gives 15 px.
     */
    public static int toPx(AppContextHolder context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * immediate skips the fade-and-slide entrance. A popup that is still showing, or an anchor
     * that is not yet attached or laid out, makes the call do nothing.
     */
    public final void show(boolean immediate) {
        PopupWindow existing = popup;
        if (existing == null || !existing.isShowing()) {
            View anchor = this.anchor;
            if (anchor.isAttachedToWindow() && anchor.getWidth() != 0) {
                AppContextHolder context = this.context;
                LayoutInflater inflater = LayoutInflater.from(context);
                final View content = inflater.inflate(R.layout.popup_weather_detail_hint, null, false);
                // Set text
                ((TextView) content.findViewById(R.id.tv_hint_text)).setText(messageResId);

                // Position tail arrow
                View tail = content.findViewById(R.id.iv_hint_tail);
                Objects.requireNonNull(tail);
                ImageView tailView = (ImageView) tail;
                ViewGroup.LayoutParams tailLp = tailView.getLayoutParams();
                Objects.requireNonNull(tailLp);
                LinearLayout.LayoutParams tailParams = (LinearLayout.LayoutParams) tailLp;

                HintSide pos = side;
                // Only the first two sides are handled. Any other side throws without showing
                // anything.
                switch (pos.ordinal()) {
                    case 0:
                        tailParams.gravity = Gravity.START;
                        break;
                    case 1:
                        tailParams.gravity = Gravity.END;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Only the side holding the tail gets a 24 dp margin. Start gets a start margin,
                // End gets an end margin, and the other margin is set to 0.
                tailParams.setMarginStart(pos == HintSide.Start ? toPx(context, 24) : 0);
                tailParams.setMarginEnd(pos == HintSide.End ? toPx(context, 24) : 0);
                tailView.setLayoutParams(tailParams);

                content.setOnClickListener(new ClickActionListener(0, this));

                // -2 is WRAP_CONTENT for both width and height. false makes the popup not
                // focusable.
                final PopupWindow popupWindow = new PopupWindow(content, -2, -2, false);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setElevation(toPx(context, 4));
                popupWindow.setOnDismissListener(new PopupDismissListener(content, this, popupWindow));

                // The window is stored before it is shown, so dismiss and a later show can see it.
                this.popup = popupWindow;

                // Measure content
                int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
                // A spec of (0, 0) is UNSPECIFIED, so the content is measured at its natural size,
                // which the End offset below needs.
                content.measure(spec, spec);
                int contentWidth = content.getMeasuredWidth();

                // Calculate horizontal offset
                int xOffset;
                switch (pos.ordinal()) {
                    case 0:
                        xOffset = 0;
                        break;
                    case 1:
                        // End aligns the bubble's right edge with the anchor's and moves it 10 dp
                        // further left. For example, an anchor of 300 px, content of 200 px and 10
                        // dp of 30 px give an x offset of 70. Start keeps the left edges aligned
                        // with an offset of 0.
                        xOffset = (anchor.getWidth() - contentWidth) - toPx(context, 10);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                popupWindow.showAsDropDown(anchor, xOffset, toPx(context, 4));

                // The content starts transparent and 4 dp higher, then slides down into place over
                // 180 ms.
                if (!immediate) {
                    content.setAlpha(0.0f);
                    content.setTranslationY(-(float) toPx(context, 4));
                    content.animate().alpha(1.0f).translationY(0.0f).setDuration(180L).setInterpolator(new DecelerateInterpolator()).start();
                }
                content.postDelayed(showTask, 8000L);
            }
        }
    }

    /**
     * Does nothing if no popup was ever built. The popup field itself is not cleared here.
     */
    public final void dismiss() {
        PopupWindow p = popup;
        if (p != null) {
            p.dismiss();
        }
    }
}
