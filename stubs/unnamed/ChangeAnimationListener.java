// Stand-in for DefaultItemAnimator's change-animation listeners: side 0 is the old holder's view
// (fading out), side 1 the new holder's (fading in). At the end the view is reset and that side's
// change reported finished.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ChangeAnimationListener extends AnimatorListenerAdapter {
    public final ListItemAnimator animator;
    public final ChangeInfo changeInfo;
    public final ViewPropertyAnimator animation;
    public final View view;
    public final int side;

    public ChangeAnimationListener(ListItemAnimator animator, ChangeInfo changeInfo, ViewPropertyAnimator animation, View view, int side) {
        this.animator = animator;
        this.changeInfo = changeInfo;
        this.animation = animation;
        this.view = view;
        this.side = side;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.animation.setListener(null);
        this.view.setAlpha(1f);
        this.view.setTranslationX(0f);
        this.view.setTranslationY(0f);
        ItemHolder holder = this.side == 0 ? this.changeInfo.oldHolder : this.changeInfo.newHolder;
        this.animator.changeAnimations.remove(holder);
        if (holder != null) {
            this.animator.dispatchAnimationFinished((RecyclerView.ViewHolder) holder);
        }
        this.animator.dispatchFinishedWhenDone();
    }
}
