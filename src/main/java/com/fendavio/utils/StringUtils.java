/*
 * Static string helpers that map null to a fallback value, collapse whitespace and read loose
 * boolean flags.
 */
package com.fendavio.utils;

import android.text.TextUtils;

import java.util.Optional;

public final class StringUtils {
    public static String prettifyString(final String str) {
        // Every run of whitespace, including tabs and newlines, becomes one space before the trim,
        // so "  a\t\n b " yields "a b"; null yields "".
        return (str != null) ? str.replaceAll("\\s+", " ").trim() : "";
    }

    /**
     * Compares without regard to case against four accepted words; null, empty or any other text
     * gives false.
     */
    public static boolean parseBooleanEx(final String str) {
        return !TextUtils.isEmpty(str) && (
                str.equalsIgnoreCase("true")
                        || str.equalsIgnoreCase("yes")
                        || str.equalsIgnoreCase("1")
                        || str.equalsIgnoreCase("да"));
    }

    public static String getSafeString(final String str) {
        return Optional.ofNullable(str).orElse("");
    }

    public static String formatText(final String txt) {
        return null != txt ? txt : "-";
    }
}
