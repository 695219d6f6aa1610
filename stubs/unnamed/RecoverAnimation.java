// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.RecoverAnimation: brings a released
// item's view from where it was dropped back to its place, and keeps the action state the item
// was in and its current translation (x, y).
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class RecoverAnimation extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final ItemTouchHelper owner;
    public final RecyclerView.ViewHolder viewHolder;
    public final int actionState;
    public final float startX;
    public final float startY;
    public final float targetX;
    public final float targetY;
    public float x;
    public float y;
    public boolean ended;
    public final ValueAnimator animator;

    public RecoverAnimation(ItemTouchHelper owner, RecyclerView.ViewHolder holder, int actionState, float startX, float startY, float targetX, float targetY) {
        this.owner = owner;
        this.viewHolder = holder;
        this.actionState = actionState;
        this.startX = startX;
        this.startY = startY;
        this.targetX = targetX;
        this.targetY = targetY;
        this.x = startX;
        this.y = startY;
        this.animator = ValueAnimator.ofFloat(0f, 1f);
        this.animator.addUpdateListener(this);
        this.animator.addListener(this);
        this.animator.setTarget(holder.itemView);
    }

    public final void start(long duration) {
        this.viewHolder.itemView.setHasTransientState(true);
        this.animator.setDuration(duration);
        this.animator.start();
    }

    public final void cancel() {
        this.animator.cancel();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        this.x = this.startX + (this.targetX - this.startX) * fraction;
        this.y = this.startY + (this.targetY - this.startY) * fraction;
        // Unlike the library, which only records the fraction here and lets ItemTouchHelper apply
        // it while drawing, the stub moves the view itself.
        this.viewHolder.itemView.setTranslationX(this.x);
        this.viewHolder.itemView.setTranslationY(this.y);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.ended) {
            return;
        }
        this.ended = true;
        this.viewHolder.itemView.setHasTransientState(false);
        this.owner.onRecoverEnded(this);
    }

    /**
     * The library sets the fraction to 1 on cancel so the view recovers its state; this stub does
     * not.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancelled by a new touch on the item: the item is picked up where it is.
        this.ended = true;
        this.viewHolder.itemView.setHasTransientState(false);
    }
}
