/*
 * Final subclass that passes its ProviderFactory delegate straight to ProviderBase.
 */
package unnamed;

public final class ProviderWrapper extends ProviderBase {
    public ProviderWrapper(ProviderFactory delegate) {
        super(delegate);
    }
}
