// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (its state). The holder
// names ItemHolder and ViewWrapper extend this one after another, and RecyclerView.ViewHolder
// extends ViewWrapper, so every holder the list makes is each of them.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder {
    public static final int FLAG_BOUND = 1;
    public static final int FLAG_UPDATE = 2;
    public static final int FLAG_INVALID = 4;
    public static final int FLAG_REMOVED = 8;

    public final View itemView;
    // Adapter position, -1 when none.
    public int position = -1;
    public int oldPosition = -1;
    public long itemId = -1L;
    public int itemViewType = -1;
    public int flags;
    // The list this holder is bound in, null while pooled.
    public RecyclerView ownerRecyclerView;

    public Holder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public final boolean isRemoved() {
        return (this.flags & FLAG_REMOVED) != 0;
    }

    public final boolean isInvalid() {
        return (this.flags & FLAG_INVALID) != 0;
    }

    public final boolean needsUpdate() {
        return (this.flags & FLAG_UPDATE) != 0;
    }

    public final boolean isBound() {
        return (this.flags & FLAG_BOUND) != 0;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getLayoutPosition() {
        return this.position;
    }

    public final int getBindingAdapterPosition() {
        if (this.ownerRecyclerView == null || isRemoved() || isInvalid()) {
            return -1;
        }
        return this.position;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + this.position
                + " id=" + this.itemId + " flags=" + this.flags + "}";
    }
}
