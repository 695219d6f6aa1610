// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder as a scrap-list entry
// (ChildViewFinder reads view). See Holder for the chain of holder names.
package unnamed;

import android.view.View;

public abstract class ViewWrapper extends ItemHolder {
    // The same view as itemView.
    public final View view;

    public ViewWrapper(View itemView) {
        super(itemView);
        this.view = itemView;
    }
}
