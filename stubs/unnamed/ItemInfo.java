// Stand-in for androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo: a holder's
// bounds before or after a layout.
package unnamed;

public class ItemInfo {
}
