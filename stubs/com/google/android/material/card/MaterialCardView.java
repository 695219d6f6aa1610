// Stand-in for com.google.android.material.card.MaterialCardView (Material not served): a
// FrameLayout card drawn as a rounded rectangle with a background colour and an optional stroke,
// its content clipped to that shape, checkable. From layout XML it reads, in the app namespace,
// cardBackgroundColor, cardCornerRadius, cardElevation, strokeColor, strokeWidth, checkable and
// contentPadding (colours and dimensions literal or as references).
package com.google.android.material.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Checkable;

import unnamed.ka;

public class MaterialCardView extends ka implements Checkable {
    public static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    public final GradientDrawable background = new GradientDrawable();
    public ColorStateList cardBackgroundColor = ColorStateList.valueOf(Color.WHITE);
    public ColorStateList strokeColor;
    public int strokeWidth;
    public float radius;
    public boolean checkable;
    public boolean checked;

    public MaterialCardView(Context context) {
        this(context, null);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.radius = 4f * getResources().getDisplayMetrics().density;
        if (attrs != null) {
            ColorStateList color = readColor(context, attrs, "cardBackgroundColor");
            if (color != null) {
                this.cardBackgroundColor = color;
            }
            this.strokeColor = readColor(context, attrs, "strokeColor");
            this.radius = readDimension(context, attrs, "cardCornerRadius", this.radius);
            this.strokeWidth = (int) readDimension(context, attrs, "strokeWidth", 0f);
            setElevation(readDimension(context, attrs, "cardElevation", getElevation()));
            this.checkable = attrs.getAttributeBooleanValue(APP_NS, "checkable", false);
            int padding = (int) readDimension(context, attrs, "contentPadding", -1f);
            if (padding >= 0) {
                setPadding(padding, padding, padding, padding);
            }
        }
        setBackground(this.background);
        setClipToOutline(true);
        updateBackground();
    }

    private static ColorStateList readColor(Context context, AttributeSet attrs, String name) {
        String raw = attrs.getAttributeValue(APP_NS, name);
        if (raw == null) {
            return null;
        }
        int resource = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resource != 0) {
            return context.getColorStateList(resource);
        }
        if (raw.startsWith("#")) {
            return ColorStateList.valueOf(Color.parseColor(raw));
        }
        return ColorStateList.valueOf(attrs.getAttributeIntValue(APP_NS, name, Color.TRANSPARENT));
    }

    private static float readDimension(Context context, AttributeSet attrs, String name, float fallback) {
        String raw = attrs.getAttributeValue(APP_NS, name);
        if (raw == null) {
            return fallback;
        }
        int resource = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resource != 0) {
            return context.getResources().getDimension(resource);
        }
        String[][] units = {{"dip", "" + TypedValue.COMPLEX_UNIT_DIP}, {"dp", "" + TypedValue.COMPLEX_UNIT_DIP},
                {"sp", "" + TypedValue.COMPLEX_UNIT_SP}, {"px", "" + TypedValue.COMPLEX_UNIT_PX}};
        for (String[] unit : units) {
            if (raw.endsWith(unit[0])) {
                try {
                    float value = Float.parseFloat(raw.substring(0, raw.length() - unit[0].length()));
                    return TypedValue.applyDimension(Integer.parseInt(unit[1]), value, context.getResources().getDisplayMetrics());
                } catch (NumberFormatException e) {
                    return fallback;
                }
            }
        }
        return fallback;
    }

    private void updateBackground() {
        this.background.setShape(GradientDrawable.RECTANGLE);
        this.background.setCornerRadius(this.radius);
        this.background.setColor(this.cardBackgroundColor);
        if (this.strokeColor != null && this.strokeWidth > 0) {
            this.background.setStroke(this.strokeWidth, this.strokeColor);
        } else {
            this.background.setStroke(0, Color.TRANSPARENT);
        }
        invalidate();
    }

    public void setCardBackgroundColor(int color) {
        setCardBackgroundColor(ColorStateList.valueOf(color));
    }

    public void setCardBackgroundColor(ColorStateList color) {
        this.cardBackgroundColor = color == null ? ColorStateList.valueOf(Color.TRANSPARENT) : color;
        updateBackground();
    }

    public ColorStateList getCardBackgroundColor() {
        return this.cardBackgroundColor;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        updateBackground();
    }

    public float getRadius() {
        return this.radius;
    }

    public void setStrokeColor(int color) {
        setStrokeColor(ColorStateList.valueOf(color));
    }

    public void setStrokeColor(ColorStateList color) {
        this.strokeColor = color;
        updateBackground();
    }

    public int getStrokeColor() {
        return this.strokeColor == null ? Color.TRANSPARENT : this.strokeColor.getDefaultColor();
    }

    public ColorStateList getStrokeColorStateList() {
        return this.strokeColor;
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        updateBackground();
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    public float getCardElevation() {
        return getElevation();
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public boolean isCheckable() {
        return this.checkable;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void toggle() {
        if (this.checkable && isEnabled()) {
            setChecked(!this.checked);
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (this.checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
