/*
 * Carries a snapshot of a fragment's identity, placement, flags and saved bundles so it can travel
 * in a Parcel. The Parcel constructor and writeToParcel must handle the same thirteen values in
 * the same order. Booleans travel as ints, written as 1 or 0 and read as true for any nonzero
 * value. toString gives a compact debug summary that shows only set flags and non-default ids.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class FragmentState implements Parcelable {

    /**
     * The static CREATOR field is what Android's Parcelable protocol looks up to rebuild
     * instances.
     */
    public static final Parcelable.Creator<FragmentState> CREATOR = new ActivityResultCreator(6);

    public final String who;

    public final String className;

    public final boolean fromLayout;

    public final int containerId;

    public final int fragmentId;

    public final String tag;

    public final boolean retainInstance;

    public final boolean removing;

    public final boolean detached;

    public final Bundle savedState;

    public final boolean hidden;

    public final Bundle arguments;

    public final int index;

    /**
     * Read order mirrors writeToParcel exactly; adding, removing or moving a field on one side
     * only shifts every later read onto the wrong value.
     */
    public FragmentState(Parcel parcel) {
        who = parcel.readString();
        className = parcel.readString();
        fromLayout = parcel.readInt() != 0;
        containerId = parcel.readInt();
        fragmentId = parcel.readInt();
        tag = parcel.readString();
        retainInstance = parcel.readInt() != 0;
        removing = parcel.readInt() != 0;
        detached = parcel.readInt() != 0;
        // A null bundle written by writeBundle comes back as null here, so savedState and
        // arguments may be null.
        savedState = parcel.readBundle();
        hidden = parcel.readInt() != 0;
        arguments = parcel.readBundle();
        index = parcel.readInt();
    }

    /**
     * Zero declares that the flattened form holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * containerId, index and both bundles are left out. For who f1, className X, fragmentId 255,
     * tag t and only hidden set, the result is FragmentState{f1 (X)}: id=0xff tag=t hidden.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder(128);
        sb.append("FragmentState{");
        sb.append(this.who);
        sb.append(" (");
        sb.append(this.className);
        sb.append(")}:");
        if (this.fromLayout) {
            sb.append(" fromLayout");
        }
        if (this.fragmentId != 0) {
            sb.append(" id=0x");
            sb.append(Integer.toHexString(this.fragmentId));
        }
        final String tag = this.tag;
        if (tag != null && !tag.isEmpty()) {
            sb.append(" tag=");
            sb.append(tag);
        }
        if (this.retainInstance) {
            sb.append(" retainInstance");
        }
        if (this.removing) {
            sb.append(" removing");
        }
        if (this.detached) {
            sb.append(" detached");
        }
        if (this.hidden) {
            sb.append(" hidden");
        }
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is not consulted; every field is written unconditionally.
        parcel.writeString(this.who);
        parcel.writeString(this.className);
        parcel.writeInt(this.fromLayout ? 1 : 0);
        parcel.writeInt(this.containerId);
        parcel.writeInt(this.fragmentId);
        parcel.writeString(this.tag);
        parcel.writeInt(this.retainInstance ? 1 : 0);
        parcel.writeInt(this.removing ? 1 : 0);
        parcel.writeInt(this.detached ? 1 : 0);
        parcel.writeBundle(this.savedState);
        parcel.writeInt(this.hidden ? 1 : 0);
        parcel.writeBundle(this.arguments);
        parcel.writeInt(this.index);
    }
}
