// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: collects the list's pending
// removals, moves, changes and additions and runs them with ViewPropertyAnimator, removals first,
// then moves and changes, then additions (the first commit's ItemAnimatorRunnable starts each batch).
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public class ListItemAnimator extends RecyclerView.ItemAnimator {
    public boolean supportsChangeAnimations = true;

    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();

    // Batches waiting for their start (lists of holders, MoveInfo, ChangeInfo).
    public final ArrayList additionsList = new ArrayList();
    public final ArrayList movesList = new ArrayList();
    public final ArrayList changesList = new ArrayList();

    // Holders whose animation runs.
    public final ArrayList addAnimations = new ArrayList();
    public final ArrayList moveAnimations = new ArrayList();
    public final ArrayList removeAnimations = new ArrayList();
    public final ArrayList changeAnimations = new ArrayList();

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        this.supportsChangeAnimations = supportsChangeAnimations;
    }

    @Override
    public boolean animateRemove(pb0 holder) {
        resetAnimation(holder);
        this.pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(pb0 holder) {
        resetAnimation(holder);
        holder.itemView.setAlpha(0f);
        this.pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(pb0 holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        resetAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(holder);
            return false;
        }
        // The view is put back where it was; the animation brings it to its new place.
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        this.pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(pb0 oldHolder, pb0 newHolder, int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        if (!this.supportsChangeAnimations) {
            dispatchAnimationFinished(oldHolder);
            if (newHolder != null) {
                dispatchAnimationFinished(newHolder);
            }
            return false;
        }
        View oldView = oldHolder.itemView;
        float translationX = oldView.getTranslationX();
        float translationY = oldView.getTranslationY();
        float alpha = oldView.getAlpha();
        resetAnimation(oldHolder);
        int deltaX = (int) (toX - fromX - translationX);
        int deltaY = (int) (toY - fromY - translationY);
        oldView.setTranslationX(translationX);
        oldView.setTranslationY(translationY);
        oldView.setAlpha(alpha);
        if (newHolder != null) {
            resetAnimation(newHolder);
            newHolder.itemView.setTranslationX(-deltaX);
            newHolder.itemView.setTranslationY(-deltaY);
            newHolder.itemView.setAlpha(0f);
        }
        this.pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public void runPendingAnimations() {
        boolean removals = !this.pendingRemovals.isEmpty();
        boolean moves = !this.pendingMoves.isEmpty();
        boolean changes = !this.pendingChanges.isEmpty();
        boolean additions = !this.pendingAdditions.isEmpty();
        if (!removals && !moves && !changes && !additions) {
            return;
        }
        for (Object holder : this.pendingRemovals) {
            animateRemoveImpl((pb0) holder);
        }
        this.pendingRemovals.clear();
        if (moves) {
            ArrayList batch = new ArrayList(this.pendingMoves);
            this.movesList.add(batch);
            this.pendingMoves.clear();
            ItemAnimatorRunnable mover = new ItemAnimatorRunnable(this, batch, 0);
            if (removals) {
                ((MoveInfo) batch.get(0)).holder.itemView.postOnAnimationDelayed(mover, this.removeDuration);
            } else {
                mover.run();
            }
        }
        if (changes) {
            ArrayList batch = new ArrayList(this.pendingChanges);
            this.changesList.add(batch);
            this.pendingChanges.clear();
            ItemAnimatorRunnable changer = new ItemAnimatorRunnable(this, batch, 1);
            if (removals) {
                ((ChangeInfo) batch.get(0)).oldHolder.itemView.postOnAnimationDelayed(changer, this.removeDuration);
            } else {
                changer.run();
            }
        }
        if (additions) {
            ArrayList batch = new ArrayList(this.pendingAdditions);
            this.additionsList.add(batch);
            this.pendingAdditions.clear();
            ItemAnimatorRunnable adder = new ItemAnimatorRunnable(this, batch, 2);
            if (removals || moves || changes) {
                long delay = (removals ? this.removeDuration : 0)
                        + Math.max(moves ? this.moveDuration : 0, changes ? this.changeDuration : 0);
                ((pb0) batch.get(0)).itemView.postOnAnimationDelayed(adder, delay);
            } else {
                adder.run();
            }
        }
    }

    private void animateRemoveImpl(final pb0 holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animation = view.animate();
        this.removeAnimations.add(holder);
        animation.setDuration(this.removeDuration).alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                view.setAlpha(1f);
                ListItemAnimator.this.removeAnimations.remove(holder);
                dispatchAnimationFinished(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    // Ends what runs on the holder's view so a new animation starts from its resting state.
    private void resetAnimation(pb0 holder) {
        endAnimation(holder);
    }

    @Override
    public void endAnimation(pb0 holder) {
        View view = holder.itemView;
        view.animate().cancel();
        for (int i = this.pendingMoves.size() - 1; i >= 0; i--) {
            if (((MoveInfo) this.pendingMoves.get(i)).holder == holder) {
                view.setTranslationX(0f);
                view.setTranslationY(0f);
                this.pendingMoves.remove(i);
                dispatchAnimationFinished(holder);
            }
        }
        endChangeAnimations(this.pendingChanges, holder);
        if (this.pendingRemovals.remove(holder)) {
            view.setAlpha(1f);
            dispatchAnimationFinished(holder);
        }
        if (this.pendingAdditions.remove(holder)) {
            view.setAlpha(1f);
            dispatchAnimationFinished(holder);
        }
        for (int i = this.changesList.size() - 1; i >= 0; i--) {
            ArrayList batch = (ArrayList) this.changesList.get(i);
            endChangeAnimations(batch, holder);
            if (batch.isEmpty()) {
                this.changesList.remove(i);
            }
        }
        for (int i = this.movesList.size() - 1; i >= 0; i--) {
            ArrayList batch = (ArrayList) this.movesList.get(i);
            for (int k = batch.size() - 1; k >= 0; k--) {
                if (((MoveInfo) batch.get(k)).holder == holder) {
                    view.setTranslationX(0f);
                    view.setTranslationY(0f);
                    dispatchAnimationFinished(holder);
                    batch.remove(k);
                    if (batch.isEmpty()) {
                        this.movesList.remove(i);
                    }
                    break;
                }
            }
        }
        for (int i = this.additionsList.size() - 1; i >= 0; i--) {
            ArrayList batch = (ArrayList) this.additionsList.get(i);
            if (batch.remove(holder)) {
                view.setAlpha(1f);
                dispatchAnimationFinished(holder);
                if (batch.isEmpty()) {
                    this.additionsList.remove(i);
                }
            }
        }
        this.removeAnimations.remove(holder);
        this.addAnimations.remove(holder);
        this.changeAnimations.remove(holder);
        this.moveAnimations.remove(holder);
        dispatchFinishedWhenDone();
    }

    private void endChangeAnimations(ArrayList infos, pb0 holder) {
        for (int i = infos.size() - 1; i >= 0; i--) {
            ChangeInfo info = (ChangeInfo) infos.get(i);
            if (info.oldHolder == holder) {
                info.oldHolder = null;
            } else if (info.newHolder == holder) {
                info.newHolder = null;
            } else {
                continue;
            }
            holder.itemView.setAlpha(1f);
            holder.itemView.setTranslationX(0f);
            holder.itemView.setTranslationY(0f);
            dispatchAnimationFinished(holder);
            if (info.oldHolder == null && info.newHolder == null) {
                infos.remove(i);
            }
        }
    }

    @Override
    public boolean isRunning() {
        return !this.pendingAdditions.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty()
                || !this.pendingRemovals.isEmpty() || !this.moveAnimations.isEmpty() || !this.removeAnimations.isEmpty()
                || !this.addAnimations.isEmpty() || !this.changeAnimations.isEmpty() || !this.movesList.isEmpty()
                || !this.additionsList.isEmpty() || !this.changesList.isEmpty();
    }

    /** Called as each animation ends; nothing more to do once none remain. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            onAnimationsFinished();
        }
    }

    /** Hook: all animations have finished. */
    public void onAnimationsFinished() {
    }

    @Override
    public void endAnimations() {
        ArrayList all = new ArrayList();
        for (Object info : this.pendingMoves) {
            all.add(((MoveInfo) info).holder);
        }
        all.addAll(this.pendingRemovals);
        all.addAll(this.pendingAdditions);
        for (Object info : this.pendingChanges) {
            ChangeInfo change = (ChangeInfo) info;
            all.add(change.oldHolder);
            all.add(change.newHolder);
        }
        for (Object batch : this.movesList) {
            for (Object info : (ArrayList) batch) {
                all.add(((MoveInfo) info).holder);
            }
        }
        for (Object batch : this.additionsList) {
            all.addAll((ArrayList) batch);
        }
        for (Object batch : this.changesList) {
            for (Object info : (ArrayList) batch) {
                ChangeInfo change = (ChangeInfo) info;
                all.add(change.oldHolder);
                all.add(change.newHolder);
            }
        }
        all.addAll(this.removeAnimations);
        all.addAll(this.moveAnimations);
        all.addAll(this.addAnimations);
        all.addAll(this.changeAnimations);
        for (Object holder : all) {
            if (holder != null) {
                endAnimation((pb0) holder);
            }
        }
    }
}
