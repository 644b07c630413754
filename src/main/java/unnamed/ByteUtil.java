/*
 * Holds shared constants (the UTF-8 charset and an empty byte array) and two helpers: a null check
 * that reports through Logger2, and a hash that reduces a long to an int.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteUtil {
    public static final Charset UTF_8;
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        // A zero-length decoder over the empty array is built once here; a DecodeException from
        // setLimit(0) surfaces as IllegalArgumentException during class initialisation.
        ByteArrayDecoder decoder = new ByteArrayDecoder(EMPTY_BYTES, 0, 0, false);
        try {
            decoder.setLimit(0);
        } catch (DecodeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void checkNotNull(String errorMessage, Object reference) {
        if (reference == null) {
            Logger2.reportNull(errorMessage);
        }
    }

    public static int hashLong(long value) {
        // XORs the high 32 bits into the low 32 before truncating, e.g. 0x100000001 gives
        // 0x100000000, which truncates to 0.
        return (int) (value ^ (value >>> 32));
    }
}
