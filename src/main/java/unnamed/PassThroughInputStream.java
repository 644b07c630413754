/*
 * Base filter stream whose read(byte[]) goes straight to the wrapped stream, bypassing this
 * class's read(byte[], int, int).
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class PassThroughInputStream extends FilterInputStream {
    @Override
    public int read(byte[] b) throws IOException {
        return this.in.read(b);
    }

    public PassThroughInputStream(InputStream inputStream) {
        super(inputStream);
    }
}
