package com.dalneria.launcher.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import unnamed.CornerTreatment;
import unnamed.DefaultConstructorMarker;
import unnamed.ScaleListener;

/**
 * Shows a bitmap scaled to cover the whole view, which the user can pan with one finger and zoom
 * with a pinch; offsets are kept so no empty edge is exposed.
 */
public final class AvatarCropView extends View {

    public Bitmap bitmap;
    public float scaleFactor = 1f;
    public float offsetX = 0;
    public float offsetY = 0;
    public float lastTouchX = 0;
    public float lastTouchY = 0;
    public final ScaleGestureDetector scaleDetector;
    public final Paint bmPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint strokePaint;

    public AvatarCropView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2.0f * getResources().getDisplayMetrics().density);
        strokePaint.setAlpha(220);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    }

    /**
     * Limits the pan to half the overflow on each axis. Example: bitmap 1000x500 in a 400x400 view
     * gives base = max(0.4, 0.8) = 0.8, so 800x400 drawn; maxX = 200, maxY = 0, only horizontal
     * panning is possible.
     */
    public final void clampOffsets() {
        final Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return;
        }
        final int dw = bitmap.getWidth();
        final int dh = bitmap.getHeight();
        final int vw = getWidth();
        final int vh = getHeight();
        float base = 1.0f;
        // Any zero dimension falls back to scale 1 instead of dividing by zero.
        if (dw > 0 && dh > 0 && vw > 0 && vh > 0) {
            base = Math.max((float) vw / dw, (float) vh / dh);
        }
        final float applied = base * this.scaleFactor;
        final float scaledWidth = dw * applied;
        float maxX = (scaledWidth - getWidth()) / 2.0f;
        // When the image is smaller than the view on an axis, the offset is pinned to 0, keeping
        // it centred.
        if (maxX < 0.0f) {
            maxX = 0.0f;
        }
        final float MAX_DEBOUNCE_MS = CornerTreatment.clamp(this.offsetX, -maxX, maxX);
        this.offsetX = MAX_DEBOUNCE_MS;
        final float scaledHeight = dh * applied;
        float maxY = (scaledHeight - getHeight()) / 2.0f;
        if (maxY < 0.0f) {
            maxY = 0.0f;
        }
        final float desiredOffsetY = CornerTreatment.clamp(this.offsetY, -maxY, maxY);
        this.offsetY = desiredOffsetY;
    }

    public final void drawImage(final Canvas canvas) {
        final Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return;
        }
        final int dw = bitmap.getWidth();
        final int dh = bitmap.getHeight();
        final int vw = getWidth();
        final int vh = getHeight();
        // Must match the scale in clampOffsets, or the clamped bounds and the drawn image would
        // disagree.
        final float scale = (dw > 0 && dh > 0 && vw > 0 && vh > 0)
                ? Math.max((float) vw / dw, (float) vh / dh) : 1.0f;
        final float scaleX = scale * this.scaleFactor;
        canvas.save();
        // Translate before scale so offsets stay in view pixels; the bitmap is then drawn centred
        // on the new origin.
        canvas.translate(getWidth() / 2.0f + this.offsetX, getHeight() / 2.0f + this.offsetY);
        canvas.scale(scaleX, scaleX);
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f, bmPaint);
        canvas.restore();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(17, 24, 39));
        drawImage(canvas);
        final Paint borderPaint = this.strokePaint;
        final float inset = borderPaint.getStrokeWidth() / 2.0f;
        final float radius = 22.0f * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(inset, inset, getWidth() - inset, getHeight() - inset, radius, radius, borderPaint);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        final int actionMasked = event.getActionMasked();
        // 0 is ACTION_DOWN, 1 ACTION_UP, 2 ACTION_MOVE, 6 ACTION_POINTER_UP; other actions are only
        // consumed.
        if (actionMasked == 0) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();
        } else if (actionMasked == 6) {
            // A finger of a pinch lifts: panning goes on from the finger that stays.
            final int kept = event.getActionIndex() == 0 ? 1 : 0;
            lastTouchX = event.getX(kept);
            lastTouchY = event.getY(kept);
        } else if (actionMasked != 1) {
            // Panning is skipped during a pinch or with several pointers, so zooming does not also
            // drag the image.
            if (actionMasked == 2 && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                offsetX += event.getX() - lastTouchX;
                offsetY += event.getY() - lastTouchY;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                clampOffsets();
                invalidate();
            }
        } else {
            super.performClick();
        }
        // Every event is consumed so that move and up events keep arriving after the down.
        return true;
    }

    /**
     * A new bitmap resets zoom and pan; offsets of 0 are always within bounds, so no clamp is
     * needed.
     */
    public final void setBitmap(final Bitmap bmp) {
        bitmap = bmp;
        scaleFactor = 1.0f;
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    public AvatarCropView(final Context context, final AttributeSet attrs, final int mask, final DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public AvatarCropView(final Context context) {
        this(context, null, 2, null);
    }

    public static final int DEFAULT_VALUE = 0;
}
