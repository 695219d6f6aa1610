// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder
// (CardItemViewHolder, ItemTouchCallback, TouchHelperListener read a = itemView). The list works
// with pb0; RecyclerView.ViewHolder extends it.
package unnamed;

import android.view.View;

public abstract class pb0 extends ViewWrapper {
    // The same view as itemView.
    public final View a;

    public pb0(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
