/*
 * Holds the views of one card row in a RecyclerView list, along with what was last bound to it and
 * any icon update still queued. The constructor looks up the card, icon and name views once, so
 * binding code can reuse them. cancelPendingUpdate drops a queued icon update before the holder is
 * reused.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalneria.launcher.R;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {

    public final CardView cardItem;
    public final ImageView icon;
    public final TextView name;
    public long lastItemId;
    public int lastPosition;
    public IconUpdateTask pendingUpdate;
    public LoggingExceptionHandler exceptionHandler;

    public CardItemViewHolder(View itemView) {
        super(itemView);
        // getClass() throws NullPointerException when the id is missing from the layout, so a
        // wrong layout fails here rather than at first use.
        View findViewById = itemView.findViewById(R.id.card_item);
        findViewById.getClass();
        this.cardItem = (CardView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.icon);
        findViewById2.getClass();
        this.icon = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.name);
        findViewById3.getClass();
        this.name = (TextView) findViewById3;
        // Both start at their type's minimum value; a RecyclerView position is never negative, so
        // lastPosition cannot match a real row at first.
        this.lastItemId = Long.MIN_VALUE;
        this.lastPosition = Integer.MIN_VALUE;
    }

    /**
     * Removes the task from the icon view's message queue, where it must have been posted, and
     * clears the field even when nothing was pending.
     */
    public final void cancelPendingUpdate() {
        IconUpdateTask task = this.pendingUpdate;
        if (task != null) {
            this.icon.removeCallbacks(task);
        }
        this.pendingUpdate = null;
    }
}
