package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * A row of the video contact list.
 */
public abstract class ListViewHolder extends RecyclerView.ViewHolder {
    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
