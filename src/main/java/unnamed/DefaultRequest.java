/*
 * Concrete final subclass of RequestBase that adds no members of its own.
 */
package unnamed;

public final class DefaultRequest extends RequestBase {

}
