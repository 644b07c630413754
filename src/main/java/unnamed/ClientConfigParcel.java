/*
 * Holds nine fixed configuration values and writes them to a Parcel as a tagged object.
 * beginObject opens the object with id 20293, and the value it returns is passed to finishObject
 * to close it. Every field is written with its field number, 1 to 9 in constructor order: ints and
 * longs follow a header declaring 4 or 8 bytes, and strings go through writeString. Reading is
 * left to the ParcelableCreator built with selector 28.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientConfigParcel extends Identity {
    public static final Parcelable.Creator<ClientConfigParcel> CREATOR = new ParcelableCreator(28);
    public final int code;
    public final int level;
    public final int flags;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String name;
    public final String label;
    public final int maxCount;
    public final int timeoutSeconds;

    public ClientConfigParcel(int code, int level, int flags, long startTimeMillis, long endTimeMillis, String name, String label, int maxCount, int timeoutSeconds) {
        this.code = code;
        this.level = level;
        this.flags = flags;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.name = name;
        this.label = label;
        this.maxCount = maxCount;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The flags parameter shadows the field, so field 3 writes this.flags, not the parcel
        // flags; field numbers and sizes have to match what the reader expects.
        int header = Preconditions2.beginObject(20293, dest);
        Preconditions2.writeHeader(dest, 1, 4);
        dest.writeInt(this.code);
        Preconditions2.writeHeader(dest, 2, 4);
        dest.writeInt(this.level);
        Preconditions2.writeHeader(dest, 3, 4);
        dest.writeInt(this.flags);
        Preconditions2.writeHeader(dest, 4, 8);
        dest.writeLong(this.startTimeMillis);
        Preconditions2.writeHeader(dest, 5, 8);
        dest.writeLong(this.endTimeMillis);
        Preconditions2.writeString(dest, 6, this.name);
        Preconditions2.writeString(dest, 7, this.label);
        Preconditions2.writeHeader(dest, 8, 4);
        dest.writeInt(this.maxCount);
        Preconditions2.writeHeader(dest, 9, 4);
        dest.writeInt(this.timeoutSeconds);
        Preconditions2.finishObject(header, dest);
    }
}
