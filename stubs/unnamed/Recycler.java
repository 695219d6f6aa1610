// Stand-in for androidx.recyclerview.widget.RecyclerView.Recycler as ChildViewFinder uses it;
// RecyclerView.Recycler extends it and does the work.
package unnamed;

import android.view.View;

public abstract class Recycler {
    public abstract View getViewForPosition(int position);
}
