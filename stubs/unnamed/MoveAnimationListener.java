// Stand-in for DefaultItemAnimator's move-animation listener: clears the translation on cancel and
// reports the holder's move finished at the end.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Unlike DefaultItemAnimator's listener, no move start is dispatched on start, and the end calls
 * dispatchAnimationFinished, not dispatchMoveFinished.
 */
public final class MoveAnimationListener extends AnimatorListenerAdapter {
    public final ListItemAnimator animator;
    public final ItemHolder holder;
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final ViewPropertyAnimator animation;

    public MoveAnimationListener(ListItemAnimator animator, ItemHolder holder, int deltaX, View view, int deltaY, ViewPropertyAnimator animation) {
        this.animator = animator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animation = animation;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        if (this.deltaX != 0) {
            this.view.setTranslationX(0f);
        }
        if (this.deltaY != 0) {
            this.view.setTranslationY(0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.animation.setListener(null);
        this.animator.moveAnimations.remove(this.holder);
        this.animator.dispatchAnimationFinished((RecyclerView.ViewHolder) this.holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
