/*
 * Wraps one of a ProviderHolder's two values in a new ProviderValue on every call: selector 0
 * picks first and any other selector picks second, both read when call() runs.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ProviderCallable
implements Callable {
    public final int selector;
    public final ProviderHolder source;

    public ProviderCallable(ProviderHolder provider, int selector) {
        this.selector = selector;
        this.source = provider;
    }

    @Override
    public final Object call() {
        int which = this.selector;
        ProviderHolder providerHolder = this.source;
        switch (which) {
            case 0:
                return new ProviderValue(providerHolder.first);
            default:
                return new ProviderValue(providerHolder.second);
        }
    }
}
