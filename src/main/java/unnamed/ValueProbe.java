package unnamed;

/**
 * Reads two int values and a validity flag from an object.
 */
public interface ValueProbe
{
    int firstValue(final Object p0);
    
    boolean isValid(final Object p0);
    
    int secondValue(final Object p0);
}
