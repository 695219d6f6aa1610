// Stand-in for com.google.android.material.button.MaterialButton (Material not served): a Button
// with an optional icon at its start, set with setIconResource. The static a(button) re-applies
// the icon, as the posted update does.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public Drawable icon;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Re-applies the button's icon to its start. */
    public static void a(MaterialButton button) {
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(button.icon, null, null, null);
    }

    public void setIconResource(int resId) {
        this.icon = resId == 0 ? null : getContext().getDrawable(resId);
        a(this);
    }
}
