/*
 * Abstract factory with a single method, create, that returns a Source.
 */
package unnamed;

public abstract class SourceFactory {

    public abstract Source create();
}
