package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/** A row with a switch: a tap anywhere on the row flips the switch (ClickActionListener 1). */
public final class ToggleRowHolder {
    public final CompoundButton toggle;

    public ToggleRowHolder(View row, CompoundButton toggle) {
        this.toggle = toggle;
        row.setOnClickListener(new ClickActionListener(1, this));
    }
}
