/*
 * A service client for the Play services cloud messaging service: it names the service descriptor
 * and start action, requires a minimum services APK version, and turns a binder into a
 * CloudMessagingStub.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CloudMessagingClient extends ServiceClient {
    public CloudMessagingClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        // A null binder yields a null interface.
        if (iBinder == null) {
            return null;
        }
        // Returns the local implementation directly when the binder lives in this process;
        // otherwise it wraps the remote binder in a new stub proxy.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
        if (iInterfaceQueryLocalInterface instanceof CloudMessagingStub) {
            return (CloudMessagingStub) iInterfaceQueryLocalInterface;
        }
        return new CloudMessagingStub(iBinder);
    }

    @Override
    public final int getMinApkVersion() {
        return 261200000;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must stay equal to the descriptor queried in asInterface.
        return "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.cloudmessaging.service.START";
    }

    @Override
    public final Feature[] getApiFeatures() {
        return Preconditions2.FEATURES;
    }
}
