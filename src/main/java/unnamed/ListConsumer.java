/*
 * Accepts a list in one call and may throw ProcessingException on failure.
 */
package unnamed;

import java.util.List;

public interface ListConsumer {
    public void accept(List list) throws ProcessingException;
}
