// A stand-in for Firebase sessions' binding to its SessionLifecycleService (firebase-sessions, which
// Crashlytics starts with the app): Robolectric starts no service on bindService and connects the
// client with a null binder, whose Messenger then fails on a Firebase background thread the first
// time the client reports the app's foregrounding (Crashlytics turns that into System.exit(1),
// ending the test run at random). This shadow leaves the service unbound, as when Android's
// bindService finds no service: the client keeps its lifecycle events queued and sends none.
// Active where robolectric.properties lists it among the shadows.
package stubs.firebasesessions;

import android.content.ServiceConnection;
import android.os.Messenger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.firebase.sessions.SessionLifecycleServiceBinderImpl")
public class ShadowSessionLifecycleServiceBinder {

    @Implementation
    protected void bindToService(Messenger callback, ServiceConnection serviceConnection) {
    }
}
