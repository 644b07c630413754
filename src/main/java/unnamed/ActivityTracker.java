package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * An application-wide binding of the graph, registered by the application for every activity's
 * lifecycle: it keeps the activity that is currently resumed, if any.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public Activity current;

    public ActivityTracker() {
    }

    @Override public void onActivityResumed(Activity activity) { current = activity; }
    @Override public void onActivityPaused(Activity activity) { if (current == activity) current = null; }
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
