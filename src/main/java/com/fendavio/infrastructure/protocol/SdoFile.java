package com.fendavio.infrastructure.protocol;

/**
 * A file of the education system: its path on the server and its MD5.
 */
public class SdoFile {

    private String filePath;
    private String md5;

    public String getFilePath() {
        return filePath;
    }

    public String getMd5() {
        return md5;
    }
}
