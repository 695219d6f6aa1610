// Stand-in for androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo: a holder's
// bounds before or after a layout.
package unnamed;

import android.view.View;

public class ItemInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int changeFlags;

    public ItemInfo setFrom(Holder holder) {
        View view = holder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        this.right = view.getRight();
        this.bottom = view.getBottom();
        return this;
    }
}
