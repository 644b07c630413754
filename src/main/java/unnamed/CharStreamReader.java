/*
 * Adapts a BufferedByteSource into a Reader that decodes lazily. The InputStreamReader is created
 * on the first read, using the charset that StreamCharsets.resolveCharset picks from the source
 * and the given charset. Closing before any read closes the source directly; closing after a read
 * closes the wrapping reader instead.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class CharStreamReader extends Reader {
    public final Charset charset;
    public boolean closed;
    public InputStreamReader reader;
    public final BufferedByteSource source;

    public CharStreamReader(BufferedByteSource ks, Charset charset) {
        super();
        // Calling getClass() on each argument throws NullPointerException at construction when it
        // is null.
        ks.getClass();
        charset.getClass();
        this.source = ks;
        this.charset = charset;
    }

    @Override // java.io.Reader, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.closed = true;
        InputStreamReader isr = this.reader;
        if (isr != null) {
            isr.close();
        } else {
            this.source.close();
        }
    }

    @Override // java.io.Reader
    public final int read(char[] cbuf, int off, int len) throws IOException {
        cbuf.getClass();
        // Once closed, reads are routed to IoErrors.fail with a "Stream closed" message.
        if (this.closed) {
            IoErrors.fail("Stream closed");
            return 0;
        }
        InputStreamReader isr = this.reader;
        if (isr == null) {
            // Nothing is decoded until the first read, which also fixes the charset for later
            // reads.
            isr = new InputStreamReader(this.source.inputStream(), StreamCharsets.resolveCharset(this.source, this.charset));
            this.reader = isr;
        }
        return isr.read(cbuf, off, len);
    }
}
