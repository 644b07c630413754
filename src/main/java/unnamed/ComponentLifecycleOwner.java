/*
 * Creates a lifecycle tracker and a saved-state registry for a component hosted by a fragment the
 * first time its lifecycle, view model store or saved-state registry is asked for, then runs the
 * supplied initializer once. View model factories and creation extras come from the host. The
 * host's own factory is adopted unless it is the host default; in that case a state-aware factory
 * is built from the application, the host and its arguments. handleLifecycleEvent relies on
 * ensureInitialized or one of the three getters having run first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.Map;

public final class ComponentLifecycleOwner implements NotificationProvider, SavedStateOwner, ViewModelStoreHolder {
    /**
     * Null until ensureInitialized runs, and handleLifecycleEvent dereferences it directly, so an
     * event sent before that throws.
     */
    public LifecycleTracker lifecycleRegistry = null;
    public TypeRegistry savedStateController = null;
    public final BaseFragment host;
    public final InitAction initializer;
    public ViewModelFactory factory;
    public final KeyedViewModelStore viewModelStore;

    public ComponentLifecycleOwner(BaseFragment baseFragment, KeyedViewModelStore keyedViewModelStore, InitAction initAction) {
        this.host = baseFragment;
        this.viewModelStore = keyedViewModelStore;
        this.initializer = initAction;
    }

    public final void handleLifecycleEvent(LifecycleEvent lifecycleEvent) {
        this.lifecycleRegistry.handleEvent(lifecycleEvent);
    }

    /**
     * The null test on the tracker lets the body run only once. The initializer runs last, so by
     * then the tracker, binder and registry all exist and the binder is attached.
     */
    public final void ensureInitialized() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleTracker(this);
            SavedStateBinder savedStateBinder = new SavedStateBinder(this, new MultiTaskSupplier(4, this));
            this.savedStateController = new TypeRegistry(savedStateBinder);
            savedStateBinder.attach();
            this.initializer.run();
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        ViewModelFactory hostFactory = this.host.getDefaultViewModelProviderFactory();
        // A state-aware factory is built and cached only while the host still uses its default
        // factory. Any other host factory is stored in the cache and returned as is.
        if (hostFactory.equals(this.host.defaultViewModelFactory)) {
            if (this.factory == null) {
                Context applicationContext = this.host.requireContext().getApplicationContext();
                Application application;
                // Unwrap context wrappers until the Application is found
                while (true) {
                    // Application itself extends ContextWrapper, so the wrapper test comes first.
                    // A context that is not a wrapper at all ends the walk with a null
                    // application.
                    if (!(applicationContext instanceof ContextWrapper)) {
                        application = null;
                        break;
                    } else if (applicationContext instanceof Application) {
                        application = (Application) applicationContext;
                        break;
                    } else {
                        applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
                    }
                }
                this.factory = new StateViewModelFactory(application, this.host, this.host.arguments);
            }
            return this.factory;
        }
        this.factory = hostFactory;
        return hostFactory;
    }

    @Override
    public final MutableExtras getDefaultViewModelCreationExtras() {
        Application application;
        Context applicationContext = this.host.requireContext().getApplicationContext();
        while (true) {
            if (!(applicationContext instanceof ContextWrapper)) {
                application = null;
                break;
            } else if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
                break;
            } else {
                applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
            }
        }
        MutableExtras extras = new MutableExtras(0);
        Map map = extras.map;
        // The application entry is added only when the walk found one. Both owner keys are always
        // set, and the default arguments only when the host has any.
        if (application != null) {
            map.put(ViewModelKeys.APPLICATION, application);
        }
        map.put(SavedStateKeys.SAVED_STATE_OWNER, this.host);
        map.put(SavedStateKeys.VIEW_MODEL_STORE_OWNER, this);
        Bundle bundle = this.host.arguments;
        if (bundle != null) {
            map.put(SavedStateKeys.DEFAULT_ARGS, bundle);
        }
        return extras;
    }

    @Override
    public final KeyedViewModelStore getViewModelStore() {
        ensureInitialized();
        return this.viewModelStore;
    }

    @Override
    public final TypeRegistry getSavedStateRegistry() {
        ensureInitialized();
        // Returns the registry held inside the controller, not the controller itself.
        return (TypeRegistry) this.savedStateController.registry;
    }

    @Override
    public final NotificationStyle getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }
}
