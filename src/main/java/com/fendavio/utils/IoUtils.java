/*
 * Provides static file and stream helpers: reading a text file line by line, reading whole files
 * or byte ranges through a Guava ByteSource slice, copying streams, writing byte arrays and
 * bitmaps to disk, recompressing image bytes to JPEG and deleting files. readFile delegates to
 * readFileChunk, and readFileAsString uses lineSeparator to rejoin lines. Read failures are logged
 * and become an empty Optional, while the write and image methods pass their exceptions to the
 * caller.
 */
package com.fendavio.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.google.common.io.Files;

import java.util.Optional;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class IoUtils {
    private static final int BUFFER = 8192;
    private static final String TAG = "IoUtils";

    /**
     * Every line gets the platform separator appended, including the last, so a file without a
     * trailing newline gains one. A missing or unreadable file yields an empty Optional.
     */
    public static Optional<String> readFileAsString(final String path) {
        try (final BufferedReader br = new BufferedReader(new FileReader(path))) {
            final StringBuilder sb = new StringBuilder();
            String line = br.readLine();

            while (line != null) {
                sb.append(line);
                sb.append(lineSeparator());
                line = br.readLine();
            }

            return Optional.of(sb.toString());
        } catch (IOException e) {
            Log.e(TAG, "readFileAsString: Cannot read the file", e);
            return Optional.empty();
        }
    }

    /**
     * Reads the half-open range [start, end), because slice takes an offset and a length: start
     * 100 and end 300 read 200 bytes. Any exception is logged and gives an empty Optional,
     * including the one caused by a negative length when end is below start.
     */
    public static Optional<byte[]> readFileChunk(File file, long start, long end) {
        try {
            return Optional.of(Files.asByteSource(file).slice(start, end - start).read());
        } catch (Exception e) {
            Log.e(TAG, String.format("readFileChunk: Cannot read the file: %s, [%d, %d)", file.getAbsolutePath(), start, end), e);
            CrashlyticsUtils.logMessage(String.format(Locale.ENGLISH, "readFileChunk: Cannot read the file: %s, [%d, %d), file exist?:%s", file.getAbsolutePath(), start, end, file.exists()));
            CrashlyticsUtils.logException(e);
            return Optional.empty();
        }
    }

    public static Optional<byte[]> readFile(File file) {
        return readFileChunk(file, 0, file.length());
    }

    /**
     * Copies in 8192-byte blocks until read returns -1. Neither stream is flushed or closed, so
     * the caller keeps ownership of both.
     */
    public static void copy(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        byte[] b = new byte[BUFFER];
        int read;
        while ((read = inputStream.read(b)) != -1) {
            outputStream.write(b, 0, read);
        }
    }

    public static boolean existsNotEmpty(String path) {
        if (path == null) {
            return false;
        }
        return existsNotEmpty(new File(path));
    }

    /**
     * A zero-length file counts as absent.
     */
    public static boolean existsNotEmpty(File file) {
        return file.exists() && file.length() > 0;
    }

    private static String lineSeparator() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? System.lineSeparator()
                : System.getProperty("line.separator");
    }

    /**
     * Save byte array as file
     *
     * @param bytes    bytes array
     * @param filePath path of file
     * @throws IOException if the file cannot be written
     */
    public static void saveFile(byte[] bytes, String filePath) throws IOException {
        InputStream inputStream = new ByteArrayInputStream(bytes);
        InputStream in = new BufferedInputStream(inputStream);
        // The output file is created or truncated here. The loop then moves up to 1 MB per pass
        // and flushes before the stream is closed in finally.
        OutputStream out = new BufferedOutputStream(new FileOutputStream(filePath));

        try {
            byte[] buffer = new byte[1024 * 1024];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            out.close();
        }
    }

    public static void saveBitmap(Bitmap bitmap, String full_image_fname) throws IOException, OutOfMemoryError {
        FileOutputStream out = new FileOutputStream(full_image_fname);

        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
            // Syncing the descriptor after flush pushes the JPEG, written at quality 70, to
            // storage before the stream is closed.
            out.getFD().sync();
        } finally {
            out.close();
        }
    }

    public static byte[] compressImageToUpload(byte[] bytesIn) throws OutOfMemoryError, NullPointerException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and drops alpha, which JPEG cannot keep anyway.
        // Undecodable input makes decodeByteArray return null, and compress then throws
        // NullPointerException.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytesIn, 0, bytesIn.length, options);
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytesOut);
        bitmap.recycle();        // free bitmap memory following compress to JPEG
        return bytesOut.toByteArray();
    }

    public static void deleteFile(String filename) {
        if (filename != null) {
            try {
                File file = new File(filename);
                // A null name, a missing file and a failed delete are all ignored, and exceptions
                // raised here are swallowed.
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                return;
            }
        }
    }
}
