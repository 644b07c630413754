/*
 * Registers a result callback for a fragment under a fresh request key and publishes the returned
 * launcher through a shared AtomicReference. perform() builds the key, gets a registry from
 * factory.apply(null) and registers the key with the fragment, pendingSource and callback. It then
 * stores the launcher.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentRequestTask extends Action
{
    public final BaseFragment2 fragment;
    public final MultiRoleHolder factory;
    public final AtomicReference resultRef;
    public final Preconditions2 pendingSource;
    public final ResultCallback callback;
    
    public FragmentRequestTask(final BaseFragment2 fragment, final MultiRoleHolder factory, final AtomicReference resultRef, final Preconditions2 pendingSource, final ResultCallback callback) {
        this.fragment = fragment;
        this.factory = factory;
        this.resultRef = resultRef;
        this.pendingSource = pendingSource;
        this.callback = callback;
    }
    
    @Override
    public final void perform() {
        final BaseFragment fragment = this.fragment;
        // getAndIncrement makes each key unique per fragment: instanceId x with counter 0 gives
        // 'fragment_x_rq#0' and leaves 1 for the next request.
        final String key = "fragment_" + fragment.instanceId + "_rq#" + fragment.nextRequestCode.getAndIncrement();
        final ResultLauncher launcher = ((ResultRegistry)this.factory.apply(null)).register(key, fragment, this.pendingSource, this.callback);
        this.resultRef.set(launcher);
    }
}
