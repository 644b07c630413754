/*
 * Stores each written value in the context's values, keyed by the class given at construction
 * rather than the value's own class.
 */
package unnamed;

public final class ClassExtraWriter extends ValueWriter {
    public final Class type;

    public ClassExtraWriter(Class type) {
        this.type = type;
    }

    @Override
    public final void write(WriteContext context, Object value) {
        context.values.put(this.type, value);
    }
}
