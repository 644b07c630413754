/*
 * Forwards onStart and onStop to a ListenerDelegate's start and stop; the constructor's getClass
 * call throws early on a null delegate.
 */
package unnamed;

public final class DelegatingListener implements DelegateCallback {
    public final ListenerDelegate delegate;

    public DelegatingListener(final ListenerDelegate delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final void onStart() {
        delegate.start();
    }

    @Override
    public final void onStop() {
        delegate.stop();
    }
}
