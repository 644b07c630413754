/*
 * Provides one shared encoder through INSTANCE; loading the class builds a field descriptor named
 * clientMetrics.
 */
package unnamed;

public final class ClientMetricsEncoder2 implements ObjectEncoder {
    public static final ClientMetricsEncoder2 INSTANCE = new ClientMetricsEncoder2();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        obj.getClass();
        throw new ClassCastException();
    }
}
