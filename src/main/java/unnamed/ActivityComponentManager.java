/*
 * Builds the activity's dependency component lazily and keeps the first one that is built
 * successfully. generatedComponent uses double-checked locking on a dedicated lock object.
 * createComponent first requires the hosting Application to be a GeneratedComponentOwner. It then
 * takes the singleton and retained components from an entry point on the retained manager and
 * combines them into an ActivityComponent. If creation throws, the field stays null and the next
 * call tries again.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.fendavio.app.activity.MainActivity;

/**
 * Creates and caches the component of a {@link MainActivity}.
 */
public final class ActivityComponentManager implements GeneratedComponentOwner {

    public final Object lock = new Object();
    public final MainActivity activity;
    public final RetainedComponentManager activityModule;

    /**
     * Volatile so that the unsynchronized first null check in generatedComponent sees a fully
     * built component published by another thread.
     */
    public volatile ActivityComponent component;

    public ComponentHelper helper;

    public ActivityComponentManager(MainActivity activity) {
        this.activity = activity;
        this.activityModule = new RetainedComponentManager(activity);
    }

    /** Returns the activity component, constructing it if needed. */
    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public final ActivityComponent createComponent()
    {
        Activity activity = this.activity;
        Class<Application> applicationClazz = Application.class;
        // Fails fast when the Application is not a component owner. The message tells apart a
        // plain android.app.Application (no custom class declared) from some other wrong class.
        if (!(activity.getApplication() instanceof GeneratedComponentOwner)) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. " + (applicationClazz.equals(activity.getApplication().getClass()) ?
                    "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" :
                    "Found: " + activity.getApplication().getClass()));
        }
        Class<ActivityEntryPoint> entryPointClazz = ActivityEntryPoint.class;
        // The entry point is cast to RetainedComponentImpl to reach its two component fields.
        RetainedComponentImpl entryPoint = (RetainedComponentImpl) EntryPoints.get(entryPointClazz, activityModule);
        return new ActivityComponent(entryPoint.singletonComponent, entryPoint.retainedComponent);
    }
}
