/*
 * Writes a metrics value as four named fields, window, logSourceMetrics, globalMetrics and
 * appNamespace, each descriptor tagged through a FieldTag annotation with field number 1 to 4. One
 * shared instance serves all calls and keeps no per-call state.
 */
package unnamed;

import java.io.IOException;

public final class ClientMetricsEncoder implements i93 {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    public static final ki1 windowDescriptor = new ki1("window", StringUtils.unmodifiableMap(StringUtils.mapOf(FieldTag.class, new FieldAnnotation(1))));

    public static final ki1 logSourceMetricsDescriptor = new ki1("logSourceMetrics", StringUtils.unmodifiableMap(StringUtils.mapOf(FieldTag.class, new FieldAnnotation(2))));

    public static final ki1 globalMetricsDescriptor = new ki1("globalMetrics", StringUtils.unmodifiableMap(StringUtils.mapOf(FieldTag.class, new FieldAnnotation(3))));

    public static final ki1 appNamespaceDescriptor = new ki1("appNamespace", StringUtils.unmodifiableMap(StringUtils.mapOf(FieldTag.class, new FieldAnnotation(4))));


    @Override
    public final void a(Object value, Object context) throws IOException {
        qe0 metrics = (qe0) value;
        j93 objEncoder = (j93) context;
        // The value must be a qe0 and the context a j93, or the casts above throw
        // ClassCastException; fields are written in descriptor number order.
        objEncoder.a(windowDescriptor, metrics.a);
        objEncoder.a(logSourceMetricsDescriptor, metrics.b);
        objEncoder.a(globalMetricsDescriptor, metrics.c);
        objEncoder.a(appNamespaceDescriptor, metrics.d);
    }
}
