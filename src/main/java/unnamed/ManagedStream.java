/*
 * Combines ReadableStream and ValueMapper with AutoCloseable, so implementations work in
 * try-with-resources.
 */
package unnamed;

public interface ManagedStream extends ReadableStream, ValueMapper, AutoCloseable {
}
