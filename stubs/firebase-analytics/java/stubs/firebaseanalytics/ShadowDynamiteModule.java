// A stand-in for Google Play services' module loader (DynamiteModule) where it finds the measurement module,
// the Analytics engine that Play services hosts on a device: FirebaseAnalytics' client falls back to the app's
// local copy (play-services-measurement-impl), whose ART bytecode the JVM's verifier refuses (a protected field
// read across packages), a VerifyError on Analytics' ScionFrontendApi thread. This shadow reports no local copy,
// as Play services holds none here either: the client finds no module, logs "Data collection startup failed"
// and drops what the app logs, as Android does when no measurement module loads.
// Active where robolectric.properties lists it among the shadows.
package stubs.firebaseanalytics;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.android.gms.dynamite.DynamiteModule")
public class ShadowDynamiteModule {

    @Implementation
    protected static int getLocalVersion(Context context, String moduleId) {
        return 0;
    }
}
