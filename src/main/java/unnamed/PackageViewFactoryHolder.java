/*
 * Holds a singleton instance and a NamedKey constant labeled PackageViewDescriptorFactory.
 */
package unnamed;

public final class PackageViewFactoryHolder
{
  public static final PackageViewFactoryHolder INSTANCE = new PackageViewFactoryHolder();

  public static final NamedKey
    FACTORY_KEY = new NamedKey("PackageViewDescriptorFactory", 2);
}
