// Stand-in for com.google.android.material.button.MaterialButton (Material not served): a Button
// with an optional icon at its start (app:icon in layout XML, setIcon/setIconResource), tinted with
// setIconTint. The static a(button) re-applies the icon, as the posted update does.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public Drawable icon;
    public ColorStateList iconTint;
    public int iconPadding;

    public MaterialButton(Context context) {
        this(context, null);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            int iconRes = attrs.getAttributeResourceValue(APP_NS, "icon", 0);
            if (iconRes != 0) {
                this.icon = context.getDrawable(iconRes);
            }
            int tintRes = attrs.getAttributeResourceValue(APP_NS, "iconTint", 0);
            if (tintRes != 0) {
                this.iconTint = context.getColorStateList(tintRes);
            }
        }
        a(this);
    }

    /** Re-applies the button's icon (tint, bounds, padding) to its start. */
    public static void a(MaterialButton button) {
        button.updateIcon();
    }

    public void updateIcon() {
        Drawable drawable = this.icon;
        if (drawable != null) {
            drawable = drawable.mutate();
            if (this.iconTint != null) {
                drawable.setTintList(this.iconTint);
            }
        }
        setCompoundDrawablePadding(this.iconPadding);
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        updateIcon();
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public void setIconResource(int resId) {
        setIcon(resId == 0 ? null : getContext().getDrawable(resId));
    }

    public void setIconTint(ColorStateList tint) {
        this.iconTint = tint;
        updateIcon();
    }

    public void setIconPadding(int padding) {
        this.iconPadding = padding;
        updateIcon();
    }
}
