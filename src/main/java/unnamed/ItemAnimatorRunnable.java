/*
 * Starts one batch of pending item animations on a ListItemAnimator. Mode 0 handles moves, mode 1
 * handles changes, and any other mode handles additions. Each holder is added to the animator's
 * matching running list (moveAnimations, changeAnimations or addAnimations) before its
 * ViewPropertyAnimator starts with a listener given that holder and view. After the loop, the
 * batch list is cleared and removed from the animator's pending batches (movesList, changesList or
 * additionsList).
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class ItemAnimatorRunnable implements Runnable {
    public final ArrayList items;
    public final ListItemAnimator owner;
    public final int mode;

    public ItemAnimatorRunnable(ListItemAnimator animator, ArrayList list, int mode) {
        this.mode = mode;
        this.owner = animator;
        this.items = list;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ListItemAnimator animator = owner;
        ArrayList arrayList = items;
        switch (i) {
            case 0:
                ArrayList fadeOutPendingList = arrayList;
                // The size is read once before the loop, so the loop covers exactly the entries
                // present when run starts.
                int moveCount = fadeOutPendingList.size();
                for (int index = 0; index < moveCount; index++) {
                    MoveInfo moveInfo = (MoveInfo) fadeOutPendingList.get(index);
                    ItemHolder viewHolder = moveInfo.holder;
                    int fromX = moveInfo.fromX;
                    int fromY = moveInfo.fromY;
                    int toX = moveInfo.toX;
                    int toY = moveInfo.toY;
                    // getClass() here only forces a NullPointerException if animator is null.
                    animator.getClass();
                    View view = viewHolder.itemView;
                    // Only an axis with a non-zero delta gets a translation target of 0, and both
                    // deltas are handed to the listener. Example: fromX 100 and toX 40 give
                    // translationX -60, so X animates to 0. With fromY equal to toY, Y is left
                    // alone.
                    int translationX = toX - fromX;
                    int translationY = toY - fromY;
                    if (translationX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (translationY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = view.animate();
                    animator.moveAnimations.add(viewHolder);
                    animate.setDuration(animator.moveDuration).setListener(new MoveAnimationListener(animator, viewHolder, translationX, view, translationY, animate)).start();
                }
                fadeOutPendingList.clear();
                animator.movesList.remove(fadeOutPendingList);
                return;
            case 1:
                ArrayList changeOutPendingList = arrayList;
                int changeCount = changeOutPendingList.size();
                for (int index = 0; index < changeCount; index++) {
                    ChangeInfo changeInfo = (ChangeInfo) changeOutPendingList.get(index);
                    ArrayList changeAnimations = animator.changeAnimations;
                    long duration = animator.changeDuration;
                    ItemHolder oldHolder = changeInfo.oldHolder;
                    // Either holder may be null, and a change with only one side animates just
                    // that side.
                    View oldView = oldHolder == null ? null : oldHolder.itemView;
                    ItemHolder newHolder = changeInfo.newHolder;
                    View newView = newHolder != null ? newHolder.itemView : null;
                    if (oldView != null) {
                        ViewPropertyAnimator oldAnimator = oldView.animate().setDuration(duration);
                        changeAnimations.add(changeInfo.oldHolder);
                        // The old view slides by the full delta and fades to alpha 0. The new view
                        // returns to translation 0 and alpha 1. Both use changeDuration, and the
                        // listener receives 0 for the old side and 1 for the new side.
                        oldAnimator.translationX(changeInfo.toX - changeInfo.fromX);
                        oldAnimator.translationY(changeInfo.toY - changeInfo.fromY);
                        oldAnimator.alpha(0.0f).setListener(new ChangeAnimationListener(animator, changeInfo, oldAnimator, oldView, 0)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator newAnimator = newView.animate();
                        changeAnimations.add(changeInfo.newHolder);
                        newAnimator.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new ChangeAnimationListener(animator, changeInfo, newAnimator, newView, 1)).start();
                    }
                }
                changeOutPendingList.clear();
                animator.changesList.remove(changeOutPendingList);
                return;
            default:
                ArrayList fadeInPendingList = arrayList;
                int addCount = fadeInPendingList.size();
                for (int index = 0; index < addCount; index++) {
                    ItemHolder viewHolder2 = (ItemHolder) fadeInPendingList.get(index);
                    animator.getClass();
                    View view4 = viewHolder2.itemView;
                    ViewPropertyAnimator animate2 = view4.animate();
                    animator.addAnimations.add(viewHolder2);
                    // An added item fades to alpha 1 over addDuration.
                    animate2.alpha(1.0f).setDuration(animator.addDuration).setListener(new AddAnimationListener(animator, viewHolder2, view4, animate2)).start();
                }
                fadeInPendingList.clear();
                animator.additionsList.remove(fadeInPendingList);
                return;
        }
    }
}
