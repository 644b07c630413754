/*
 * Shared singleton codec for UnsignedInt under the typed key "kotlin.UInt": decoding wraps
 * decoderContext.o(b).k() in UnsignedInt, and encoding passes its X field to
 * encoderContext.h(b).j.
 */
package unnamed;

public final class b65 implements zh2 {

    public static final b65 a = new b65();

    public static final v52 b = TaskRuleUtils.createTypedKey(d72.a, "kotlin.UInt");

    @Override // unnamed.zh2
    public final Object c(DecoderContext decoderContext) {
        return new UnsignedInt(decoderContext.o(b).k());
    }

    @Override // unnamed.zh2
    public final Descriptor d() {
        return b;
    }

    @Override // unnamed.zh2
    public final void a(EncoderContext encoderContext, Object obj) {
        encoderContext.h(b).j(((UnsignedInt) obj).X);
    }
}
