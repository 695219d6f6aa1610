// Stand-in for androidx.fragment.app.BackStackRecordState (the saved form of a back-stack entry in
// a fragment manager's saved state, SavedStateParcel.entries): its saved values in a Bundle.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EntryState implements Parcelable {
    public static final Parcelable.Creator<EntryState> CREATOR = new Parcelable.Creator<EntryState>() {
        @Override
        public EntryState createFromParcel(Parcel source) {
            return new EntryState(source.readBundle(EntryState.class.getClassLoader()));
        }

        @Override
        public EntryState[] newArray(int size) {
            return new EntryState[size];
        }
    };

    public final Bundle state;

    public EntryState(Bundle state) {
        this.state = state == null ? new Bundle() : state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(state);
    }
}
