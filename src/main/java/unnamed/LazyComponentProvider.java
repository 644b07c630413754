/*
 * Builds a dependency component lazily and only once, for an application in mode 0 or a fragment
 * in mode 1, using double-checked locking on a private lock and a volatile field. The constructor
 * fixes both the mode and the host type, and getComponent casts the host to match. A fragment's
 * component can only be made once the fragment is attached to an activity that is a
 * ComponentManagerHost. It is then built from that activity's component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.fendavio.app.FendavioApplication;

public final class LazyComponentProvider implements GeneratedComponentOwner {
    public volatile GeneratedComponent component;
    public final int mode;
    public final Object lock;
    public final Object host;

    public LazyComponentProvider(TypedHolder holder) {
        this.mode = 0;
        this.lock = new Object();
        this.host = holder;
    }

    /**
     * Returns the first context in the wrapper chain that is an Activity or is not a
     * ContextWrapper. This may be a non-activity context when no activity is in the chain.
     */
    public static final Context findActivityContext(ScopedContext context) {
        Context baseContext;
        // Unwrap until an Activity or a context that is no wrapper is reached.
        for (baseContext = context; baseContext instanceof ContextWrapper && !(baseContext instanceof Activity); baseContext = ((ContextWrapper) baseContext).getBaseContext()) {
        }
        return baseContext;
    }

    /**
     * Fails through StateChecks when the fragment has no activity, and the state check fails when
     * the activity is not a ComponentManagerHost. Otherwise the new component takes the activity
     * component's singleton component and the activity component itself.
     */
    public FragmentComponent createComponent() {
        BaseFragment baseFragment = (BaseFragment) this.host;
        FragmentHost fragmentHost = baseFragment.host;
        if ((fragmentHost == null ? null : fragmentHost.activity) != null) {
            CoroutineUtils.checkState((fragmentHost == null ? null : fragmentHost.activity) instanceof ComponentManagerHost, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", (fragmentHost == null ? null : fragmentHost.activity).getClass());
            FragmentHost currentHost = baseFragment.host;
            HostActivity activity = currentHost != null ? currentHost.activity : null;
            ActivityComponent activityComponent = (ActivityComponent) EntryPointAccess.get(FragmentEntryPoint.class, activity);
            return new FragmentComponent(activityComponent.singletonComponent, activityComponent.self);
        }
        StateChecks.fail("Hilt Fragments must be attached before creating the component.");
        return null;
    }

    @Override
    public final Object getComponent() {
        Object obj;
        switch (this.mode) {
            case 0:
                // The outer check skips the lock once the component is built. The inner check
                // keeps two threads from both building it, and volatile makes the finished
                // component visible to readers outside the lock.
                if (this.component == null) {
                    obj = this.lock;
                    synchronized (obj) {
                        if (this.component == null) {
                            // In mode 0, host must be a TypedHolder whose value is the
                            // FendavioApplication.
                            ApplicationHolder applicationHolder = new ApplicationHolder((FendavioApplication) ((TypedHolder) this.host).value);
                            this.component = new AppComponent2(applicationHolder);
                        }
                    }
                }
                return this.component;
            // Mode 1 uses the same locking but leaves the build to createComponent.
            default:
                if (this.component == null) {
                    obj = this.lock;
                    synchronized (obj) {
                        if (this.component == null) {
                            this.component = createComponent();
                        }
                    }
                }
                return this.component;
        }
    }

    public LazyComponentProvider(BaseFragment baseFragment) {
        this.mode = 1;
        this.lock = new Object();
        this.host = baseFragment;
    }
}
