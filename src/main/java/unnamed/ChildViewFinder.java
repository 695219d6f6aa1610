/*
 * Supplies the next view for layout, either from a recycler by position or, when scrapList is set,
 * from that list of ViewWrapper items. currentPosition and itemDirection form the cursor that both
 * methods read and advance.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ChildViewFinder {
   public boolean isPreLayout;
   public int offset;
   public int availableSpace;
   public int currentPosition;
   public int itemDirection;
   public int layoutDirection;
   public int scrollingOffset;
   public int extraSpace;
   public int itemCount;
   public int startOffset;
   public List scrapList;
   public boolean isInfinite;

   /**
    * Moves currentPosition to the nearest non-removed scrap item at or beyond it in itemDirection,
    * skipping ignoredView. An exact match stops the search, and finding no candidate sets -1.
    * Example: cursor 5, direction 1, items at 7 and 9 give 7.
    */
   public final void updatePositionFromView(View ignoredView) {
      int size = this.scrapList.size();
      View closestView = null;
      int closestDistance = Integer.MAX_VALUE;

      for (int index = 0; index < size; index++) {
         View view = ((ViewWrapper) this.scrapList.get(index)).view;
         LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
         if (view != ignoredView && !layoutParams.holder.isRemoved()) {
            int distance = (layoutParams.holder.getPosition() - this.currentPosition) * this.itemDirection;
            if (distance >= 0 && distance < closestDistance) {
               closestView = view;
               if (distance == 0) {
                  break;
               }

               closestDistance = distance;
            }
         }
      }

      if (closestView == null) {
         this.currentPosition = -1;
         return;
      }
      this.currentPosition = ((LayoutParams) closestView.getLayoutParams()).holder.getPosition();
   }

   /**
    * Without a scrapList, the recycler is asked for currentPosition and the cursor steps by
    * itemDirection. With one, it returns the non-removed view at currentPosition, or null if there
    * is none.
    */
   public final View getNextViewForPosition(Recycler recycler) {
      List scrapList = this.scrapList;
      if (scrapList != null) {
         int size = scrapList.size();
         for (int index = 0; index < size; index++) {
            View view = ((ViewWrapper) this.scrapList.get(index)).view;
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            if (!layoutParams.holder.isRemoved() && this.currentPosition == layoutParams.holder.getPosition()) {
               this.updatePositionFromView(view);
               return view;
            }
         }
         return null;
      }
      View view = recycler.getViewForPosition(this.currentPosition);
      this.currentPosition += this.itemDirection;
      return view;
   }
}
