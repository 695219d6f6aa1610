/*
 * Parcelable creator shared by four saved-state classes, picked by type. Type 0 gives the shared
 * SavedStateBase.EMPTY, 1 ViewSavedState, 2 LayoutSavedState, and any other value
 * WidgetSavedState. The overload without a class loader passes null to the same constructors.
 * newArray returns an array of the matching class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TypedParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int type;

    public TypedParcelableCreator(int i) {
        this.type = i;
    }

    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.type) {
            case 0:
                // Type 0 accepts only a parcel whose stored parent state is null; any other value
                // reaches Assertions.fail and then returns null.
                if (parcel.readParcelable(classLoader) == null) {
                    return SavedStateBase.EMPTY;
                }
                Assertions.fail("superState must be null");
                return null;
            case 1:
                return new ViewSavedState(parcel, classLoader);
            case 2:
                return new LayoutSavedState(parcel, classLoader);
            default:
                return new WidgetSavedState(parcel, classLoader);
        }
    }

    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new SavedStateBase[i];
            case 1:
                return new ViewSavedState[i];
            case 2:
                return new LayoutSavedState[i];
            default:
                return new WidgetSavedState[i];
        }
    }

    public final Object createFromParcel(Parcel parcel) {
        int i = this.type;
        switch (i) {
            case 0:
                if (parcel.readParcelable(null) == null) {
                    return SavedStateBase.EMPTY;
                }
                Assertions.fail("superState must be null");
                return null;
            case 1:
                return new ViewSavedState(parcel, null);
            case 2:
                return new LayoutSavedState(parcel, null);
            default:
                return new WidgetSavedState(parcel, null);
        }
    }
}
