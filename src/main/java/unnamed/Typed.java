/*
 * Interface for named items that also report a MessageBase type through getType.
 */
package unnamed;

public interface Typed extends Named {
    MessageBase getType();
}
