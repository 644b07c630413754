/*
 * Holds one shared DefaultValues instance as an empty anonymous subclass.
 */
package unnamed;

public abstract class Defaults2 {
	public static final DefaultValues DEFAULT = new DefaultValues() { };
}
