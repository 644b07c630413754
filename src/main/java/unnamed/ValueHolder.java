package unnamed;

/**
 * Holder of a logically optional value
 */
public final class ValueHolder {

	public ValueHolder() {}

	/** Value was set? */
	public boolean present;
	/** Contained value */
	public ContainedValue value;
}
