/*
 * Model that hands out its resource provider through getProvider.
 */
package unnamed;

public interface ProviderSource extends ProvidingModel {

    ResourceProvider getProvider();

}
