package unnamed;

import android.app.Activity;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

/**
 * Asks for runtime permissions on behalf of an activity and hands each answer to the callback of
 * its request. The activity passes its onRequestPermissionsResult to onResult for the request
 * codes found in pendingRequests.
 */
public final class PermissionHelper {

    /** Receives the grant results of one request, in the order the permissions were asked. */
    public interface Callback {
        void onResult(int[] grantResults);
    }

    public final Activity activity;
    public final SparseArray<Callback> pendingRequests = new SparseArray<>();
    private int nextRequestCode = 100;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions, Callback callback) {
        int requestCode = nextRequestCode++;
        pendingRequests.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void onResult(int[] grantResults, int requestCode) {
        Callback callback = pendingRequests.get(requestCode);
        pendingRequests.remove(requestCode);
        if (callback != null) {
            callback.onResult(grantResults);
        }
    }

    /** Asks for the permissions under a request code that the activity handles itself. */
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
