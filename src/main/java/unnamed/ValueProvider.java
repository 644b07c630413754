/*
 * Supplies values by type: boolean, double, timestamp, or a value for a given request.
 */
package unnamed;

public interface ValueProvider {
    Boolean getBooleanValue();

    Object getValue(ValueRequest request);

    TimestampValue getTimestampValue();

    Double getDoubleValue();
}
