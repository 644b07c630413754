/*
 * Computes MD5 digests of a file's contents or a string's bytes and turns a digest into lowercase
 * hex. Failures are sent to Crashlytics and come back as an empty Optional instead of an
 * exception.
 */
package com.fendavio.utils;

import java.util.Optional;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {
    public static String digestToString(byte[] digest) {
        // Sign value 1 makes the number positive, so no minus sign appears. toString drops leading
        // zero nibbles: a digest starting with bytes 00 0f gives 29 chars, and padding adds three
        // zeros. Input longer than 16 bytes is not cut down.
        BigInteger bigInt = new BigInteger(1, digest);
        StringBuilder md5Hex = new StringBuilder(bigInt.toString(16));
        // Zero pad to the full 32 hex chars.
        while (md5Hex.length() < 32) {
            md5Hex.insert(0, "0");
        }
        return md5Hex.toString();
    }

    public static Optional<byte[]> calcDigest(File file) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            try (InputStream is = new FileInputStream(file)) {
                byte[] buff = new byte[8192];

                int len;
                // read returns -1 at end of file and only returns 0 for an empty buffer, so this
                // loop reads the whole file.
                while ((len = is.read(buff)) > 0) {
                    md.update(buff, 0, len);
                }
                Optional<byte[]> digest = Optional.of(md.digest());
                is.close();
                return digest;
            }

        } catch (NoSuchAlgorithmException | IOException e) {
            CrashlyticsUtils.logException(e);
            return Optional.empty();
        }
    }

    public static Optional<byte[]> calcDigest(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform's default charset, so non-ASCII text can hash
            // differently on devices with different defaults.
            Optional<byte[]> digest = Optional.of(md.digest(string.getBytes()));
            return digest;
        } catch (NoSuchAlgorithmException e) {
            CrashlyticsUtils.logException(e);
            return Optional.empty();
        }
    }
}
