// Stand-in for androidx.customview.view.AbsSavedState: a view's saved state over its superclass's
// saved state; EMPTY is the state of a class with nothing to save (it has no super state).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {
    public static final SavedStateBase EMPTY = new SavedStateBase() {
    };
    public static final Parcelable.Creator<SavedStateBase> CREATOR = new TypedParcelableCreator(0);

    public final Parcelable superState;

    private SavedStateBase() {
        this.superState = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
