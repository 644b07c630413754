/*
 * Three-valued enum whose count() returns each constant's fixed value: TRUE 0, FALSE 1, NULL 2.
 */
package unnamed;

public enum TriState implements CountProvider
{
    TRUE(0), 
    FALSE(1), 
    NULL(2);
    
    public final int value;
    
    private TriState(final int value) {
        this.value = value;
    }
    
    @Override
    public final int count() {
        return this.value;
    }
}
