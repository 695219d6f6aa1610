// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: collects the list's pending
// moves and additions and runs them with ViewPropertyAnimator, moves first, then additions (the
// the app's ItemAnimatorRunnable starts each batch; the list makes no change batches).
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public class ListItemAnimator extends RecyclerView.ItemAnimator {
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();

    // Batches waiting for their start (lists of holders, MoveInfo, ChangeInfo).
    public final ArrayList additionsList = new ArrayList();
    public final ArrayList movesList = new ArrayList();
    public final ArrayList changesList = new ArrayList();

    // Holders whose animation runs.
    public final ArrayList addAnimations = new ArrayList();
    public final ArrayList moveAnimations = new ArrayList();
    public final ArrayList changeAnimations = new ArrayList();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        resetAnimation(holder);
        holder.itemView.setAlpha(0f);
        this.pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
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
    public void runPendingAnimations() {
        boolean moves = !this.pendingMoves.isEmpty();
        boolean additions = !this.pendingAdditions.isEmpty();
        if (moves) {
            ArrayList batch = new ArrayList(this.pendingMoves);
            this.movesList.add(batch);
            this.pendingMoves.clear();
            new ItemAnimatorRunnable(this, batch, 0).run();
        }
        if (additions) {
            ArrayList batch = new ArrayList(this.pendingAdditions);
            this.additionsList.add(batch);
            this.pendingAdditions.clear();
            ItemAnimatorRunnable adder = new ItemAnimatorRunnable(this, batch, 2);
            if (moves) {
                ((RecyclerView.ViewHolder) batch.get(0)).itemView.postOnAnimationDelayed(adder, this.moveDuration);
            } else {
                adder.run();
            }
        }
    }

    // Ends what runs on the holder's view so a new animation starts from its resting state.
    private void resetAnimation(RecyclerView.ViewHolder holder) {
        // DefaultItemAnimator first sets the view animator's interpolator back to the
        // ValueAnimator default before ending the animation; this stub only ends it, so an
        // interpolator set earlier stays on the view for the next animation.
        endAnimation(holder);
    }

    public void endAnimation(RecyclerView.ViewHolder holder) {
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
        // This stub drops the holder from the running lists itself and sends no finish call for
        // these entries; DefaultItemAnimator leaves both to the end listener of the cancelled
        // animation.
        this.addAnimations.remove(holder);
        this.changeAnimations.remove(holder);
        this.moveAnimations.remove(holder);
        dispatchFinishedWhenDone();
    }

    private void endChangeAnimations(ArrayList infos, RecyclerView.ViewHolder holder) {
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

    public boolean isRunning() {
        return !this.pendingAdditions.isEmpty() || !this.pendingMoves.isEmpty() || !this.moveAnimations.isEmpty()
                || !this.addAnimations.isEmpty() || !this.changeAnimations.isEmpty() || !this.movesList.isEmpty()
                || !this.additionsList.isEmpty() || !this.changesList.isEmpty();
    }

    /** Called as each animation ends; nothing more to do once none remain. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            // DefaultItemAnimator calls dispatchAnimationsFinished here; this stub calls only its
            // empty hook, so listeners passed to isRunning(listener) are not told when the last
            // animation ends.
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
        all.addAll(this.pendingAdditions);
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
        all.addAll(this.moveAnimations);
        all.addAll(this.addAnimations);
        all.addAll(this.changeAnimations);
        for (Object holder : all) {
            if (holder != null) {
                endAnimation((RecyclerView.ViewHolder) holder);
            }
        }
    }
}
