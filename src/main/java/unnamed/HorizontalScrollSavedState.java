/*
 * Carries a horizontal scroll position inside a view's saved state. writeToParcel appends
 * scrollPosition after the superclass data, and the Parcel constructor reads it back in that same
 * order, so the two must stay matched.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class HorizontalScrollSavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<HorizontalScrollSavedState> CREATOR = new SavedStateCreator(10);
    public int scrollPosition;

    public HorizontalScrollSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final String toString() {
        return "HorizontalScrollView.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " scrollPosition=" + scrollPosition + "}";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(scrollPosition);
    }

    public HorizontalScrollSavedState(Parcel in) {
        super(in);
        scrollPosition = in.readInt();
    }

}
