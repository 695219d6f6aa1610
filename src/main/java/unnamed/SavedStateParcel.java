/*
 * Parcelable bundle of saved lists, entry states, a count and a title, written to a Parcel field
 * by field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedStateParcel implements Parcelable {
   public static final Parcelable.Creator<SavedStateParcel> CREATOR = new SavedStateCreator(5);
   public ArrayList names;
   public ArrayList aliases;
   public EntryState[] entries;
   public int count;
   public String title;
   public ArrayList labels;
   public ArrayList records;
   public ArrayList extras;

   @Override
   public final int describeContents() {
      // Returns 0, so no special contents such as file descriptors are declared.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The write order is the format, and CREATOR must read the fields back in this same order.
      parcel.writeStringList(this.names);
      parcel.writeStringList(this.aliases);
      parcel.writeTypedArray(this.entries, flags);
      parcel.writeInt(this.count);
      parcel.writeString(this.title);
      parcel.writeStringList(this.labels);
      parcel.writeTypedList(this.records);
      parcel.writeTypedList(this.extras);
   }
}
