// Stand-in for the merged Parcelable.Creator of view saved states, by kind as callers build it:
// 1 CheckedSavedState (then its checked byte), 5 SavedStateParcel (a fragment manager's saved
// state, read in writeToParcel's order), 10 HorizontalScrollSavedState (its Parcel constructor).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a saved state for kinds 1, 5 and 10 and throws IllegalStateException for any other kind;
 * the class loader argument is never read, and the one-argument createFromParcel passes null.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 1: {
                CheckedSavedState state = new CheckedSavedState(parcel);
                state.checked = parcel.readByte() != 0;
                return state;
            }
            case 5: {
                SavedStateParcel state = new SavedStateParcel();
                state.names = parcel.createStringArrayList();
                state.aliases = parcel.createStringArrayList();
                state.entries = parcel.createTypedArray(EntryState.CREATOR);
                state.count = parcel.readInt();
                state.title = parcel.readString();
                state.labels = parcel.createStringArrayList();
                state.records = parcel.createTypedArrayList(EntryState.CREATOR);
                state.extras = parcel.createTypedArrayList(EntryState.CREATOR);
                return state;
            }
            case 10:
                return new HorizontalScrollSavedState(parcel);
            default:
                throw new IllegalStateException("No saved state of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new CheckedSavedState[size];
            case 5:
                return new SavedStateParcel[size];
            case 10:
                return new HorizontalScrollSavedState[size];
            default:
                return new Object[size];
        }
    }
}
