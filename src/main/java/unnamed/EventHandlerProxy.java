/*
 * Client side of a binder interface reached through an IBinder. onEvent writes its arguments into
 * a data parcel and sends it as transaction 1. getHandlerId sends an empty request as transaction
 * 2 and reads back an int.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder proxy for the measurement IEventHandlerProxy interface.
 */
public final class EventHandlerProxy extends BinderProxy implements EventHandler {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 4);
    }

    @Override
    public final int getHandlerId() {
        Parcel reply = transactForReply(2, obtainData());
        // The int must be read before the reply parcel is recycled.
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle bundle, long timestamp) {
        // The write order (origin, name, bundle, timestamp) must match the order the receiving
        // side reads them.
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(name);
        ParcelHelper.writeParcelable(data, bundle);
        data.writeLong(timestamp);
        transact(1, data);
    }
}
