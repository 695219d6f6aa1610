// Stand-in for androidx.appcompat.widget.AppCompatSeekBar: a SeekBar that draws tick marks (and
// their tint) through its TickMarkHelper.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CompatSeekBar extends SeekBar {
    public final TickMarkHelper helper;

    public CompatSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppCompatThemeCheck.a(this, getContext());
        this.helper = new TickMarkHelper(this);
        this.helper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.helper.drawTickMarks(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        TickMarkHelper h = this.helper;
        if (h == null) {
            return;
        }
        Drawable tick = h.tickMark;
        if (tick != null && tick.isStateful() && tick.setState(getDrawableState())) {
            invalidateDrawable(tick);
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (this.helper != null && this.helper.tickMark != null) {
            this.helper.tickMark.jumpToCurrentState();
        }
    }
}
