package unnamed;

/**
 * An interface exposing a {@code count} method.
 */
public interface Countable {
    int count();
}
