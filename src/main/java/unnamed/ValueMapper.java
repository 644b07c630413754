/*
 * Single-method interface that turns a source record into any value.
 */
package unnamed;

public interface ValueMapper {
    Object apply(SourceRecord record);
}
