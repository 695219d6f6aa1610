package unnamed;

import android.view.View;

/**
 * A row of the video contact list.
 */
public abstract class ListViewHolder extends pb0 {
    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
