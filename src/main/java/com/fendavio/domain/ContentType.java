/*
 * Maps file extensions to MIME types and back, and tells which family a MIME type belongs to. Two
 * lookup maps are filled once in the static block, and any extension or type not in them falls
 * back to application/octet-stream or bin. Lookups and checks are exact, case-sensitive string
 * matches, so "JPG" is not recognized, and neither is a type with parameters such as "text/plain;
 * charset=utf-8".
 */
package com.fendavio.domain;

import java.util.Optional;

import java.util.HashMap;
import java.util.Map;

public class ContentType {
    public static final String MIME_BINARY = "application/octet-stream";
    public static final String MIME_TEXT = "text/plain";
    public static final String MIME_JPEG = "image/jpeg";
    public static final String MIME_PNG = "image/png";
    public static final String MIME_GIF = "image/gif";
    public static final String MIME_PDF = "application/pdf";
    public static final String MIME_MP4 = "video/mp4";
    public static final String MIME_3GP = "video/3gpp";

    public static final String EXT_BIN = "bin";
    public static final String EXT_TXT = "txt";
    public static final String EXT_JPG = "jpg";
    public static final String EXT_JPEG = "jpeg";
    public static final String EXT_PNG = "png";
    public static final String EXT_GIF = "gif";
    public static final String EXT_PDF = "pdf";
    public static final String EXT_MP4 = "mp4";
    public static final String EXT_3GP = "3gp";

    private static Map<String, String> sExtensionMimeMap = new HashMap<>();
    private static Map<String, String> sMimeExtensionMap = new HashMap<>();

    static {
        sExtensionMimeMap.put(EXT_BIN, MIME_BINARY);
        sExtensionMimeMap.put(EXT_TXT, MIME_TEXT);
        sExtensionMimeMap.put(EXT_JPG, MIME_JPEG);
        // Both jpg and jpeg map to image/jpeg, but the reverse map gives only jpg, so jpeg goes to
        // image/jpeg and comes back as jpg.
        sExtensionMimeMap.put(EXT_JPEG, MIME_JPEG);
        sExtensionMimeMap.put(EXT_PNG, MIME_PNG);
        sExtensionMimeMap.put(EXT_GIF, MIME_GIF);
        sExtensionMimeMap.put(EXT_PDF, MIME_PDF);
        sExtensionMimeMap.put(EXT_MP4, MIME_MP4);
        sExtensionMimeMap.put(EXT_3GP, MIME_3GP);

        sMimeExtensionMap.put(MIME_BINARY, EXT_BIN);
        sMimeExtensionMap.put(MIME_TEXT, EXT_TXT);
        sMimeExtensionMap.put(MIME_JPEG, EXT_JPG);
        sMimeExtensionMap.put(MIME_PNG, EXT_PNG);
        sMimeExtensionMap.put(MIME_GIF, EXT_GIF);
        sMimeExtensionMap.put(MIME_PDF, EXT_PDF);
        sMimeExtensionMap.put(MIME_MP4, EXT_MP4);
        sMimeExtensionMap.put(MIME_3GP, EXT_3GP);
    }

    public static String contentTypeFromExtension(String extension) {
        return sExtensionMimeMap.containsKey(extension) ? sExtensionMimeMap.get(extension) : MIME_BINARY;
    }

    /**
     * Takes the text after the last dot, so "notes.v2.pdf" gives pdf and then application/pdf.
     * With no dot, lastIndexOf is -1 and the whole name is tried as the extension, so "README"
     * gives application/octet-stream, as does an empty Optional.
     */
    public static String contentTypeFromFilename(Optional<String> fileName) {
        return fileName
                .map(name -> name.substring(name.lastIndexOf(".") + 1))
                .map(ContentType::contentTypeFromExtension)
                .orElse(MIME_BINARY);
    }

    public static String extensionFromContentType(String contentType) {
        return sMimeExtensionMap.containsKey(contentType) ? sMimeExtensionMap.get(contentType) : EXT_BIN;
    }

    /**
     * This check and the ones below return false for null instead of throwing.
     */
    public static boolean isBinary(String contentType) {
        return contentType != null && contentType.equals(MIME_BINARY);
    }

    public static boolean isText(String contentType) {
        return contentType != null && contentType.equals(MIME_TEXT);
    }

    /**
     * Only JPEG, PNG and GIF count as images, matching the types in the maps above.
     */
    public static boolean isImage(String contentType) {
        return contentType != null && (contentType.equals(MIME_JPEG)
                || contentType.equals(MIME_PNG)
                || contentType.equals(MIME_GIF));
    }

    public static boolean isPdf(String contentType) {
        return contentType != null && contentType.equals(MIME_PDF);
    }

    public static boolean isVideo(String contentType) {
        return contentType != null && (contentType.equals(MIME_MP4)
                || contentType.equals(MIME_3GP));
    }
}
