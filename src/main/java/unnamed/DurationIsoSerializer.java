/*
 * Converts duration values to ISO-8601 strings and back. Serializing works on the absolute value:
 * it splits it into hours, minutes within the hour, seconds within the minute and nanoseconds,
 * then writes only the parts the format needs after an optional minus sign. Deserializing hands
 * the string to the ISO parser and rethrows any format error with the offending text in the
 * message.
 */
package unnamed;

public final class DurationIsoSerializer implements KSerializer {
    public static final DurationIsoSerializer INSTANCE = new DurationIsoSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.time.Duration", Sentinel.NINTH);

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(EncoderContext encoderContext, Object obj) {
        long j2 = ((DurationValue) obj).rawValue;
        DurationCompanion companion = DurationValue.Companion;
        StringBuilder sb = new StringBuilder();
        // The sign is written once, before "PT", so every component below is built from the
        // absolute value and is never negative.
        if (j2 < 0) {
            sb.append('-');
        }
        sb.append("PT");
        int i = 1;
        long f;
        if (j2 < 0) {
            // Absolute value that keeps the unit flag in the lowest bit.
            f = (-(j2 >> 1) << 1) + ((int) j2 & 1);
            int flags = DurationSupport.flags;
        } else {
            f = j2;
        }
        long g = DurationValue.toLong(f, DurationUnitKind.HOURS);
        // Infinite durations report 0 minutes and 0 seconds; their hour part is replaced by
        // 9999999999999 just below.
        int d = DurationValue.isInfinite(f) ? 0 : (int) (DurationValue.toLong(f, DurationUnitKind.MINUTES) % 60);
        int seconds = DurationValue.isInfinite(f) ? 0 : (int) (DurationValue.toLong(f, DurationUnitKind.SECONDS) % 60);
        int d2 = DurationValue.nanosecondsComponent(f);
        // The infinity test uses the signed raw value, so both positive and negative infinity get
        // the large hour count, the negative one after its leading minus.
        if (DurationValue.isInfinite(j2)) {
            g = 9999999999999L;
        }
        boolean z = g != 0;
        boolean z2 = seconds != 0 || d2 != 0;
        // Minutes are written when non-zero, or as an explicit zero when both hours and seconds
        // are present: 1 h 0 min 5 s becomes "PT1H0M5S", while 2 h alone stays "PT2H".
        if (d == 0 && (!z2 || !z)) {
            i = 0;
        }
        if (z) {
            sb.append(g);
            sb.append('H');
        }
        if (i != 0) {
            sb.append(d);
            sb.append('M');
        }
        // Seconds are written when they or the nanoseconds are non-zero, or when nothing else was
        // written, so a zero duration still gets a seconds part instead of a bare "PT".
        if (z2 || (!z && i == 0)) {
            DurationValue.appendFractional(sb, seconds, d2, 9, "S", true);
        }
        encoderContext.encodeString(sb.toString());
    }

    @Override
    public final Object deserialize(DecoderContext decoderContext) {
        DurationCompanion companion = DurationValue.Companion;
        String str = decoderContext.decodeString();
        str.getClass();
        try {
            long parsed = DurationParser.parseIso(str);
            // The parser can report failure by returning the INVALID value instead of throwing;
            // that case becomes an IllegalStateException, which the catch below does not wrap.
            if (!(parsed == DurationValue.INVALID)) {
                return new DurationValue(parsed);
            }
            throw new IllegalStateException("invariant failed");
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(StringFormatter.concat("Invalid ISO duration string format: '", str, "'."), e);
        }
    }
}
