/*
 * Parcelable holder for a version code, two binders, a PendingIntent and a string session id, with
 * CREATOR built as PendingResultCreator(20). writeToParcel writes the fields as numbered entries
 * between beginObjectHeader and finishObjectHeader.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingResultParcel extends Identity {
    public static final Parcelable.Creator<PendingResultParcel> CREATOR = new PendingResultCreator(20);
    public final int versionCode;
    public final IBinder clientBinder;
    public final IBinder serviceBinder;
    public final PendingIntent resolutionIntent;
    public final String sessionId;

    public PendingResultParcel(int i, IBinder iBinder, IBinder iBinder2, PendingIntent pendingIntent, String str) {
        this.versionCode = i;
        this.clientBinder = iBinder;
        this.serviceBinder = iBinder2;
        this.resolutionIntent = pendingIntent;
        this.sessionId = str;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position goes to finishObjectHeader at the end, so every field write must
        // sit between these two calls.
        int iBeginObjectHeader = Preconditions2.beginObjectHeader(20293, parcel);
        // The int field gets its header written by hand, id 1 with size 4, then the value itself.
        Preconditions2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        Preconditions2.writeBinder(parcel, 2, this.clientBinder);
        Preconditions2.writeBinder(parcel, 3, this.serviceBinder);
        // The caller's flags are passed on to the PendingIntent's own write.
        Preconditions2.writeParcelable(parcel, 4, this.resolutionIntent, i);
        // Field ids are 1 to 4 and then 6; no field 5 is written here.
        Preconditions2.writeString(parcel, 6, this.sessionId);
        Preconditions2.finishObjectHeader(iBeginObjectHeader, parcel);
    }
}
