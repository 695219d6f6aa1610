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

    protected SavedStateBase(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY ? superState : null;
    }

    protected SavedStateBase(Parcel source, ClassLoader loader) {
        Parcelable state = source.readParcelable(loader);
        this.superState = state != null ? state : EMPTY;
    }

    public final Parcelable getSuperState() {
        return superState;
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
