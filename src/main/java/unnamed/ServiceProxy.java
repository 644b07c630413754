/*
 * Client-side binder proxy that sends a string array to the remote object as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements r12 {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void k(String[] strArr) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(r12.a);
            parcelObtain.writeStringArray(strArr);
            // Flag 1 is FLAG_ONEWAY, so transact does not wait for the remote side and no reply
            // parcel is needed.
            this.remote.transact(1, parcelObtain, null, 1);
        } finally {
            // The parcel is recycled in finally, so it goes back to the pool even when transact
            // throws.
            parcelObtain.recycle();
        }
    }
}
