// Stand-in for the Parcelable.Creator of androidx.activity.result.ActivityResult (kind 0) and of
// androidx.fragment.app.FragmentState (kind 6), merged as the callers build it.
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResultCreator implements Parcelable.Creator {
    public final int kind;

    public ActivityResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 6) {
            return new FragmentState(parcel);
        }
        // Same order as ActivityResult.writeToParcel: code, presence flag, intent.
        int resultCode = parcel.readInt();
        Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
        return new ActivityResult(data, resultCode);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 6 ? new FragmentState[size] : new ActivityResult[size];
    }
}
