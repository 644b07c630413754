/*
 * Receives one Bundle over a Binder call and hands it to a thread that waits for it. Transaction 1
 * in onTransact reads the Bundle and passes it to onBundle. onBundle stores the Bundle in
 * bundleRef, sets the flag and wakes a thread blocked in awaitBundle on the same monitor.
 * getParcelableValue then reads the "r" entry of a received Bundle as a given type.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReceiver extends BinderBase implements BundleCallback {
    /**
     * Set once a bundle has arrived, so awaitBundle returns at once instead of waiting.
     */
    public boolean challengeIgnored;
    /**
     * Holds the received Bundle and is also the monitor for the wait/notify handshake.
     */
    public final AtomicReference bundleRef = new AtomicReference();

    public BundleReceiver() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    /**
     * Returns null for a null bundle or a missing "r" entry. A value of another class is logged,
     * and its ClassCastException is rethrown.
     */
    public static final Object getParcelableValue(Bundle paramBundle, Class paramClass) {
        if (paramBundle != null) {
            Object value = paramBundle.get("r");
            if (value != null)
                try {
                    return paramClass.cast(value);
                } catch (ClassCastException classCastException) {
                    Log.w("AM", "Unexpected object type. Expected, Received: " + paramClass.getCanonicalName() + ", " + value.getClass().getCanonicalName(), (Throwable) classCastException);
                    throw classCastException;
                }
        }
        return null;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcelA, Parcel parcelB) {
        Bundle bundle;
        switch (code) {
            default:
                return false;
            case 1:
                bundle = (Bundle) ParcelHelper.readTyped(parcelA, Bundle.CREATOR);
                // Checks that the whole parcel was read before the bundle is delivered.
                ParcelHelper.checkEnd(parcelA);
                onBundle(bundle);
                parcelB.writeNoException();
                return true;

        }
    }

    @Override
    public final void onBundle(Bundle paramBundle) {
        AtomicReference atomicReference = this.bundleRef;
        synchronized (atomicReference) {
            try {
                this.bundleRef.set(paramBundle);
                this.challengeIgnored = true;
            } finally {
                atomicReference.notify();
            }
            return;
        }
    }

    public final Bundle awaitBundle(long paramLong) {
        AtomicReference atomicReference = this.bundleRef;
        synchronized (atomicReference) {
            // Waits at most paramLong milliseconds (0 means no limit), and only if nothing has
            // arrived yet. A timeout still returns whatever bundleRef holds, and an interrupt
            // returns null.
            if (!this.challengeIgnored)
                try {
                    atomicReference.wait(paramLong);
                } catch (InterruptedException interruptedException) {
                    return null;
                }
            return (Bundle) this.bundleRef.get();
        }
    }
}
