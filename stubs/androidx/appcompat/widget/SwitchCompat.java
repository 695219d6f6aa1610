// Stand-in for androidx.appcompat.widget.SwitchCompat: a two-state toggle switch (the platform
// Switch, which draws the same thumb and track).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchCompat extends Switch {
    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
