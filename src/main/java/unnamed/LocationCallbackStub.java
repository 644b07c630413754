/*
 * Receives location callback transactions over Binder and hands each one to the CallbackHolder's
 * executor, so the work runs on that executor rather than on the Binder thread. Each incoming
 * parcel is decoded and finished before its task is posted. An unknown transaction code returns
 * false and posts nothing.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackStub extends BinderStub implements LocationCallbackBinder {
    public static final int DEFAULT_FLAGS = 0;
    public final CallbackHolder callback;

    public LocationCallbackStub(CallbackHolder callbackHolder) {
        super("com.google.android.gms.location.ILocationCallback", 3);
        this.callback = callbackHolder;
    }

    // Codes: 1 = location result, 2 = availability change, 3 = end of updates.
    @Override
    public final boolean onTransact(int i, Parcel parcel) {
        CallbackHolder callbackHolder = this.callback;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return false;
                }
                dispatchEnd();
                return true;
            }
            LocationAvailability locationAvailability = (LocationAvailability) ParcelUtils.readTyped(parcel, LocationAvailability.CREATOR);
            // Decoding completes on the Binder thread, and only the decoded object is passed to
            // the posted task.
            ParcelUtils.finishReading(parcel);
            callbackHolder.executor().post(new IndexedTask(this, locationAvailability, 8));
            return true;
        }
        LocationResult locationResult = (LocationResult) ParcelUtils.readTyped(parcel, LocationResult.CREATOR);
        ParcelUtils.finishReading(parcel);
        callbackHolder.executor().post(new LocationResultTask(this, locationResult));
        return true;
    }

    /**
     * Public, so the end-of-updates task can also be posted without an incoming transaction.
     */
    public final void dispatchEnd() {
        this.callback.executor().post(new IndexedRunnable(10, this));
    }
}
