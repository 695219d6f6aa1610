/*
 * Tapping a button moves the value down or up by a fixed step, clamps it with the range and shows
 * it through the formatter. The value lives in an IntHolder, so it outlives the click.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** The - (direction 0) and + (1) buttons of the value dialog: a step, kept inside range. */
public final class StepClickListener implements View.OnClickListener {
    public final IntHolder current;
    public final int step;
    public final ValueRange range;
    public final TextView valueView;
    public final Transformer formatter;
    public final int direction;

    public StepClickListener(IntHolder current, int step, ValueRange range, TextView valueView, Transformer formatter, int direction) {
        this.current = current;
        this.step = step;
        this.range = range;
        this.valueView = valueView;
        this.formatter = formatter;
        this.direction = direction;
    }

    @Override
    public void onClick(View view) {
        // Direction 0 subtracts and any other adds, so value 5, step 2, direction 0 gives
        // range.coerce(3).
        current.value = range.coerce(current.value + (direction == 0 ? -step : step));
        valueView.setText((CharSequence) formatter.apply2(Integer.valueOf(current.value)));
    }
}
