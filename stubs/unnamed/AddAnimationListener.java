// Stand-in for DefaultItemAnimator's add-animation listener: restores full alpha on cancel and
// reports the holder's add finished at the end.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Unlike DefaultItemAnimator, which also dispatches add-starting on start and add-finished on end,
 * this stub dispatches only the generic animation finish.
 */
public final class AddAnimationListener extends AnimatorListenerAdapter {
    public final ListItemAnimator animator;
    public final ItemHolder holder;
    public final View view;
    public final ViewPropertyAnimator animation;

    public AddAnimationListener(ListItemAnimator animator, ItemHolder holder, View view, ViewPropertyAnimator animation) {
        this.animator = animator;
        this.holder = holder;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.view.setAlpha(1f);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.animation.setListener(null);
        this.animator.addAnimations.remove(this.holder);
        this.animator.dispatchAnimationFinished((RecyclerView.ViewHolder) this.holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
