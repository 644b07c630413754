/*
 * Formats nullable numbers for display, using a dash for null. Also parses strings to numbers,
 * logging failures to logcat and Crashlytics and falling back to zero.
 */
package com.fendavio.utils;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {

    private final static String TAG = "NumberUtils";
    private static Locale ruLocale = new Locale("ru", "RU");

    public static String formatNumber(Long v) {
        return v != null ? String.valueOf(v) : "-";
    }

    public static String formatMoney(Float v) {
        return formatMoney(v != null ? v.doubleValue() : null);
    }

    public static String formatMoney(Double v) {
        if (v == null) {
            return "-";
        }

        // Uses the Russian currency pattern with its symbol blanked, so grouping and decimal marks
        // follow ru-RU while no currency sign appears.
        DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(ruLocale);
        DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
        symbols.setCurrencySymbol("");
        format.setDecimalFormatSymbols(symbols);

        return format.format(v);
    }

    public static Integer toInteger(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            Log.e(TAG, String.format("Cannot convert string to integer: %s", s), e);
            CrashlyticsUtils.logException(e);
            // Zero is returned for malformed or null input, so callers cannot tell a failed parse
            // from a real 0.
            return 0;
        }
    }

    public static Double toDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            Log.e(TAG, String.format("Cannot convert string to double: %s", s), e);
            CrashlyticsUtils.logException(e);
            return (double) 0;
        }
    }
}
