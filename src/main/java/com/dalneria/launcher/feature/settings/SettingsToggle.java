package com.dalneria.launcher.feature.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** The on/off switch of a settings row (a CompoundButton: setChecked, listener, performClick toggles). */
public final class SettingsToggle extends Switch {
    public SettingsToggle(Context context) {
        super(context);
    }

    public SettingsToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsToggle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
