/*
 * A Parcelable holding two int groups, three flags and a list, written in a fixed order that a
 * reader must follow exactly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableState implements Parcelable {
   public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableCreator(20);
   public boolean active;
   public boolean enabled;
   public int first;
   public int firstCount;
   public int[] firstValues;
   public boolean locked;
   public ArrayList items;
   public int second;
   public int secondCount;
   public int[] secondValues;

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.first);
      dest.writeInt(this.second);
      dest.writeInt(this.firstCount);
      // Arrays are only written when their count is positive.
      if (this.firstCount > 0) {
         dest.writeIntArray(this.firstValues);
      }

      // secondCount is written even when firstValues was skipped, so the reader has to check each
      // count before it reads an array.
      dest.writeInt(this.secondCount);
      if (this.secondCount > 0) {
         dest.writeIntArray(this.secondValues);
      }

      // Booleans are written as ints, 1 for true and 0 for false.
      dest.writeInt(this.enabled ? 1 : 0);
      dest.writeInt(this.active ? 1 : 0);
      dest.writeInt(this.locked ? 1 : 0);
      // The list goes last, after all fixed-size fields.
      dest.writeList(this.items);
   }
}
