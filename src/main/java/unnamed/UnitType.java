/*
 * Named type whose shared UNIT instance is called Unit and uses the no-op handler.
 */
package unnamed;

public final class UnitType extends NamedType {
	
	public static final UnitType UNIT = new UnitType("Unit", Functions.NOOP);
	
	public UnitType (final String name, Consumer2 handler) {
		super(name, handler);
	}
	
	
}
