// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder as the item animator sees it
// (ItemAnimatorRunnable reads itemView). See Holder for the chain of holder names.
package unnamed;

import android.view.View;

public abstract class ItemHolder extends Holder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
