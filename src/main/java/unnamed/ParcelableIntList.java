/*
 * Parcelable holder for a list of Integers. writeToParcel frames the object with a
 * Preconditions2.a0 header and closes it with b0. Inside the frame, the list is written as field 1
 * only when it is non-null: first the size, then each value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableIntList extends Identity {
    public static final Parcelable.Creator<ParcelableIntList> CREATOR = new ga6(7);
    public final List values;

    public ParcelableIntList(ArrayList arrayList) {
        this.values = arrayList;
    }

    // Only the first given type is stored
    public static ParcelableIntList of(sb6... supportedTypes) {
        sb6 first = supportedTypes[0];
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(Integer.valueOf(first.X));
        return new ParcelableIntList(arrayList);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int objectHeader = Preconditions2.a0(20293, parcel);
        List list = this.values;
        if (list != null) {
            int listHeader = Preconditions2.a0(1, parcel);
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                // Every element must be a non-null Integer, or the cast or unboxing throws.
                parcel.writeInt(((Integer) list.get(index)).intValue());
            }
            Preconditions2.b0(listHeader, parcel);
        }
        Preconditions2.b0(objectHeader, parcel);
    }
}
