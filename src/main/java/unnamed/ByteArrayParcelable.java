/*
 * Holds a byte array in a Parcelable and writes it as field 2 of a parcel. The write sits between
 * an opening call that returns a header value and a closing call that takes that value back.
 * Instances are rebuilt through the CREATOR set in the static block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayParcelable extends Identity
{
    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR;
    public final byte[] bytes;
    
    static {
        CREATOR = (Parcelable.Creator)new wt5(25);
    }
    
    public ByteArrayParcelable(final byte[] bytes) {
        this.bytes = bytes;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The returned value must reach the closing call after every field is written.
        final int header = Preconditions2.a0(20293, parcel);
        Preconditions2.Q(parcel, 2, this.bytes);
        Preconditions2.b0(header, parcel);
    }
}
