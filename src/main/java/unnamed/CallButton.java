/*
 * Draws a filled circle as a clickable, focusable view; its colour and spoken description are
 * chosen once, from its id, during construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalneria.launcher.R;

/** The large round answer (green) or hang-up (red) button of the incoming-call screen, by its id. */
public final class CallButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CallButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
        // The id comes from the layout attributes, so it is already known here; any id other than
        // the accept id gets the red decline look.
        boolean accept = getId() == R.id.btn_incoming_accept;
        setContentDescription(context.getString(accept ? R.string.incoming_call_accept : R.string.incoming_call_decline));
        paint.setColor(accept ? Color.rgb(0x2E, 0x9D, 0x4A) : Color.rgb(0xD3, 0x2F, 0x2F));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so the circle fits inside a non-square view.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
