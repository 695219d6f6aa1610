// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material and
// CoordinatorLayout not served): shows and hides a sheet view sliding in from the end edge.
// setState animates the sheet to expanded (3) or hidden (5); r is the motion state, 2 while the
// sheet settles and 0 (idle) once the settle finished.
package com.google.android.material.sidesheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.ArrayList;

public class SideSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public interface SheetCallback {
        void onStateChanged(View sheet, int newState);
    }

    public int r;
    public int state = STATE_HIDDEN;
    public V sheet;
    public final ArrayList<SheetCallback> callbacks = new ArrayList<>();

    public void attach(V sheet) {
        this.sheet = sheet;
        applyState(this.state);
    }

    public void addCallback(SheetCallback callback) {
        this.callbacks.add(callback);
    }

    public void removeCallback(SheetCallback callback) {
        this.callbacks.remove(callback);
    }

    public int getState() {
        return this.state;
    }

    public void expand() {
        setState(STATE_EXPANDED);
    }

    public void hide() {
        setState(STATE_HIDDEN);
    }

    public void setState(final int target) {
        if (target != STATE_EXPANDED && target != STATE_HIDDEN) {
            throw new IllegalArgumentException("STATE_" + target + " should not be set externally.");
        }
        if (target == this.state) {
            return;
        }
        final V view = this.sheet;
        if (view == null || !view.isLaidOut()) {
            applyState(target);
            dispatch(target);
            return;
        }
        this.r = STATE_SETTLING;
        dispatch(STATE_SETTLING);
        if (target == STATE_EXPANDED) {
            view.setVisibility(View.VISIBLE);
        }
        view.animate().translationX(target == STATE_EXPANDED ? 0f : view.getWidth()).setDuration(250L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        SideSheetBehavior.this.r = 0;
                        applyState(target);
                        dispatch(target);
                    }
                }).start();
    }

    private void applyState(int target) {
        this.state = target;
        if (this.sheet == null) {
            return;
        }
        if (target == STATE_EXPANDED) {
            this.sheet.setVisibility(View.VISIBLE);
            this.sheet.setTranslationX(0f);
        } else {
            this.sheet.setTranslationX(this.sheet.getWidth());
            this.sheet.setVisibility(View.INVISIBLE);
        }
    }

    private void dispatch(int newState) {
        for (SheetCallback callback : new ArrayList<>(this.callbacks)) {
            callback.onStateChanged(this.sheet, newState);
        }
    }
}
