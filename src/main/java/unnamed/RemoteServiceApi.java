/*
 * Declares the calls exposed through a Binder IInterface. Seven notify calls take only a
 * ClientInfo, several submit calls pass entries, events, attributes, bundles, options or raw
 * values, and four query calls return lists. sendRequest and requestBundle answer through a
 * callback object instead of a return value. The other results come back as a client id string, a
 * ServiceResult, or the bytes that encodeEvent produces for a named event.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface RemoteServiceApi extends IInterface {
    void notifyStarted(ClientInfo client);

    void notifyUpdated(ClientInfo client);

    void notifyReset(ClientInfo client);

    void sendRequest(ClientInfo client, ServiceRequest request, RequestCallback callback);

    void notifyRegistered(ClientInfo client);

    List queryAttributes(String first, String second, boolean flag, ClientInfo client);

    void requestBundle(ClientInfo client, Bundle bundle, BundleCallback callback);

    void submitBundle(Bundle bundle, ClientInfo client);

    void notifyCleared(ClientInfo client);

    void submitValues(long value, String first, String second, String third);

    void submitEntry(EntryParcel entry, ClientInfo client);

    void submitEvent(EventParcel event, ClientInfo client);

    void submitAttribute(AttributeParcel attribute, ClientInfo client);

    List queryEntries(String first, String second, String third);

    void notifyStopped(ClientInfo client);

    void submitOptions(ClientInfo client, ClientOptions options);

    String getClientId(ClientInfo client);

    List queryAttributesFor(String first, String second, boolean flag, String third);

    List queryEntriesFor(String first, String second, ClientInfo client);

    ServiceResult fetchResult(ClientInfo client);

    void notifyRefreshed(ClientInfo client);

    byte[] encodeEvent(String name, EventParcel event);
}
