package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/** A row with a switch: a tap anywhere on the row flips the switch (ClickActionListener 3). */
public final class SwitchRowHolder {
    public final CompoundButton toggle;

    public SwitchRowHolder(View row, CompoundButton toggle) {
        this.toggle = toggle;
        row.setOnClickListener(new ClickActionListener(3, this));
    }
}
