/*
 * Builds an identifier string from ten bytes (time, a counter and the process id) plus part of a
 * random seed made once per process. The value is computed once in the constructor, and the static
 * seed and sequence are shared by every instance.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueId {
    /**
     * The seed is hashed from a random UUID and the load time once per class load, and only its
     * first 12 characters are used.
     */
    public static final String uniqueSeed = CoroutineUtils.hash(UUID.randomUUID().toString() + System.currentTimeMillis());
    public static final AtomicLong sequence = new AtomicLong(0L);
    public final String value;

    public UniqueId() {
        Date date = new Date();
        long time = date.getTime();
        // For example, 1234567 ms splits into 1234 seconds and 567 milliseconds.
        long seconds = time / 1000;
        long milliseconds = time % 1000;

        ByteBuffer bb = ByteBuffer.allocate(4);
        // The seconds are truncated to a 32-bit int and written big-endian, which is ByteBuffer's
        // default order.
        bb.putInt((int) seconds);
        bb.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) bb).position(0);
        byte[] bs = bb.array();

        byte se1 = bs[0];
        byte se2 = bs[1];
        byte se3 = bs[2];
        byte se4 = bs[3];

        byte[] millis = toShortBytes(milliseconds);
        byte mi1 = millis[0];
        byte mi2 = millis[1];
        // The counter is truncated to 16 bits, so after 65536 IDs it wraps, and 65537 yields the
        // bytes 0 and 1.
        byte[] seq = toShortBytes(sequence.incrementAndGet());
        byte sq1 = seq[0];
        byte sq2 = seq[1];
        short pid = (short) android.os.Process.myPid();
        byte[] pidArr = toShortBytes(pid);
        byte p1 = pidArr[0];
        byte p2 = pidArr[1];
        // seconds, milliseconds, sequence number and process id
        byte[] bytes = new byte[]{se1, se2, se3, se4, mi1, mi2, sq1, sq2, p1, p2};
        String encoded = CoroutineUtils.encode(bytes);

        // The encoded form must be at least 20 characters and the seed at least 12, or substring
        // throws StringIndexOutOfBoundsException.
        String[] p = new String[]{
                encoded.substring(0, 12),
                encoded.substring(12, 16),
                encoded.substring(16, 20),
                uniqueSeed.substring(0, 12)
        };

        // Uppercasing with Locale.US keeps the result the same whatever the device's locale.
        this.value = String.format(Locale.US, "%s%s%s%s", p[0], p[1], p[2], p[3]).toUpperCase(Locale.US);
    }

    /**
     * Keeps the low 16 bits in big-endian order; for example, 567 becomes 0x02 then 0x37.
     */
    public static byte[] toShortBytes(long value) {
        ByteBuffer bb = ByteBuffer.allocate(2);
        bb.putShort((short) value);
        bb.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) bb).position(0);
        return bb.array();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
