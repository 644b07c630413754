/*
 * Immutable parcelable record of a name, a timestamp and a count. It is written to a Parcel as one
 * header-framed object with fields numbered 1 to 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CounterRecord extends Identity {
    public static final Parcelable.Creator<CounterRecord> CREATOR = new ParcelCreators(5);
    public final int count;
    public final String name;
    public final long timestamp;

    public CounterRecord(long j, int i, String str) {
        this.name = str;
        this.timestamp = j;
        this.count = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed back to finishObjectHeader once every field is
        // written.
        int header = Preconditions2.beginObjectHeader(20293, parcel);
        Preconditions2.writeString(parcel, 1, this.name);
        // Fixed-size fields get an explicit header giving their byte size, 8 for the long and 4
        // for the int, while the string gets none here.
        Preconditions2.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        Preconditions2.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        Preconditions2.finishObjectHeader(header, parcel);
    }
}
