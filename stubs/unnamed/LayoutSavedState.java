// Stand-in for androidx.recyclerview.widget.RecyclerView.SavedState: the list's view state plus
// the first shown item and its offset, restored at the next layout.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class LayoutSavedState extends AbsSavedState {
    public static final Parcelable.Creator CREATOR = new TypedParcelableCreator(2);

    public int anchorPosition = -1;
    public int anchorOffset;

    public LayoutSavedState(Parcelable superState) {
        super(superState);
    }

    public LayoutSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.anchorPosition = parcel.readInt();
        this.anchorOffset = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.anchorPosition);
        dest.writeInt(this.anchorOffset);
    }
}
