/*
 * Declares a validity check and two integer readings taken from an item.
 */
package unnamed;

public interface ValueProbe
{
    int firstValue(final Object item);
    
    boolean isValid(final Object item);
    
    int secondValue(final Object item);
}
