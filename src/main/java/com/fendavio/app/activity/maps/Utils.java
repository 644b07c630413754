package com.fendavio.app.activity.maps;

import android.content.res.Resources;
import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Utils to read directly from resources, assets as well as other non-file backed information
 */
public class Utils {

    /**
     * Load a file from the assets directory and put it into a string.
     */
    public static String getStringFromFile(Resources resources, String fileName) {
        final String result;
        final InputStream inputStream;
        try {
            // Reads from assets, not from res/raw. An IOException is rethrown unchecked.
            inputStream = resources.getAssets().open(fileName);
            result = convertStreamToString(inputStream);
            inputStream.close();
            return result;
        } catch (IOException e) {
            throw new RuntimeException("unable to load asset " + fileName);
        }
    }

    /**
     * Load a resource and convert it into a BASE64 string.
     */
    public static String getBase64StringFromResource(Resources resources, int id) {
        final String result;
        final InputStream inputStream;

        try {
            // Reads a res/raw resource by id. An IOException is rethrown unchecked.
            inputStream = resources.openRawResource(id);
            result = convertStreamToBase64String(inputStream);
            inputStream.close();
            return result;
        }
        catch (IOException e) {
            throw new RuntimeException("unable to load asset " + id);
        }
    }

    /**
     * This utility method converts a stream into a string.
     * @param is - input stream
     * @return string representation of is.
     * @throws IOException
     */
    public static String convertStreamToString(InputStream is) throws IOException {
        // Decodes with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        // readLine drops line endings, and each line gets "\n". So "a\r\nb" becomes "a\nb\n", and
        // an empty stream gives "".
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();
    }

    /**
     * This utility method converts a stream into a BASE64 string.
     * @param is - input stream
     * @return BASE64 representation of is.
     * @throws IOException
     */
    public static String convertStreamToBase64String(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        // NO_WRAP keeps the output on one line, so it fits inside a data URI and a JavaScript
        // string. Every 3 bytes become 4 characters.
        Base64OutputStream imageOut = new Base64OutputStream(byteOut, Base64.NO_WRAP);
        int readCount;
        byte[] buffer = new byte[8192];

        while((readCount = is.read(buffer)) != -1) {
            imageOut.write(buffer, 0, readCount);
        }
        // Closing writes the final block and its padding, so it must come before toString.
        imageOut.close();

        reader.close();
        byteOut.close();
        // Base64 output is ASCII, so the default charset decodes it unchanged.
        return byteOut.toString();
    }
}
