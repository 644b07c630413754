/*
 * Reads a sequence of files as one continuous byte stream, opening the next File from the
 * enumeration whenever the current one runs out. The constructor opens the first file at once, so
 * with an empty enumeration currentStream starts as null and every read returns -1. Both read
 * methods call openNextStream in a loop until data arrives or no stream is left, and close
 * releases only the stream currently open.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class FileChainInputStream extends InputStream {

    public FileChainInputStream(Enumeration files) throws IOException {
        this.files = files;
        openNextStream();
    }

    @Override public void close() throws IOException {
        super.close();
        final InputStream stream = currentStream;
        if (stream != null) {
            stream.close();
            currentStream = null;
        }
    }

    /**
     * Closes the current file before advancing. An error from FileInputStream, such as a missing
     * file, propagates after nextElement has already consumed that element.
     */
    public final void openNextStream() throws IOException {
        final InputStream stream = currentStream;
        if (stream != null) { stream.close(); }
        final Enumeration files = this.files;
        if (files.hasMoreElements()) {
            currentStream = new FileInputStream((File) files.nextElement());
        } else { currentStream = null; }
    }

    @Override public int read() throws IOException {
        for (;;) {
            InputStream stream = currentStream;
            if (stream == null) { return -1; }
            final int result = stream.read();
            if (result != -1) { return result; }
            openNextStream();
        }
    }

    @Override public int read(byte[] buffer, int offset, int length) throws IOException {
        InputStream stream;
        while ((stream = currentStream) != null) {
            Objects.requireNonNull(buffer);
            if ((offset < 0) || (length < 0) || (length > buffer.length - offset)) {
                throw new IndexOutOfBoundsException();
            } else if (length == 0) { return 0; }
            final int bytesRead = stream.read(buffer, offset, length);
            // A result of 0 or -1 moves on to the next file instead of ending the whole chain.
            if (bytesRead > 0) { return bytesRead; }
            openNextStream();
        }
        return -1;
    }

    public final Enumeration files;
    public FileInputStream currentStream;
}
