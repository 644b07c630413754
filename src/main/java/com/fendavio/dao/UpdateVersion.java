/*
 * Wraps a version string and orders versions by their numbers. The string is stored as given and
 * parsed again on every compareTo, which takes the first three dot-separated numbers and compares
 * them left to right. A string without that pattern yields no parts, so it compares equal to ANY.
 */
package com.fendavio.dao;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateVersion implements Comparable<UpdateVersion> {
    private static final String VERSION_RX = "(\\d+)\\.(\\d+)\\.(\\d+)";
    /**
     * This is 0.0.0, so no parsed version sorts below it, because parts come from digits only and
     * are never negative.
     */
    public static UpdateVersion ANY = new UpdateVersion("0.0.0");

    private final String mValue;

    public UpdateVersion(String value) {
        mValue = value;
    }

    @Override
    public String toString() {
        return "UpdateVersion{" +
                "Value='" + mValue + '\'' +
                '}';
    }

    public String getValue() {
        return mValue;
    }


    /**
     * Compares two version                     expects
     * 1.0.0 1.0.0                              ==
     * 2.1.0 3.0.1                              <
     */
    @Override
    public int compareTo(UpdateVersion o) {
        if (this == o) return 0;

        String thisValue = getValue();
        String thatValue = o.getValue();

        List<Integer> thisVersion = extractVersionParts(thisValue);
        List<Integer> thatVersion = extractVersionParts(thatValue);

        int result = 0;
        // A shorter part list is padded with 0. For example, 2.1.0 against 2.0.9 compares 2 with
        // 2, then 1 with 0, and the loop stops with 1.
        for (int loop = 0, maxiter = Math.max(thatVersion.size(), thisVersion.size()); loop != maxiter; loop++) {
            int thisIntValue = loop < thisVersion.size() ? thisVersion.get(loop) : 0;
            int thatIntValue = loop < thatVersion.size() ? thatVersion.get(loop) : 0;
            result = compareVersionNumber(thisIntValue, thatIntValue);
            if (result < 0 || result > 0) break;
        }

        return result;
    }

    private List<Integer> extractVersionParts(String value) {
        List<Integer> versionParts = new ArrayList<>();

        Pattern pattern = Pattern.compile(VERSION_RX);
        Matcher matcher = pattern.matcher(value);
        // find() takes the first match anywhere in the string, so "v10.2.3-beta" gives [10, 2, 3].
        if (matcher.find()) {
            for (int i = 1; i < 4; i++) {
                int intPart = 0;
                try {
                    String strPart = matcher.group(i);
                    if (strPart != null) {
                        strPart = strPart.replaceAll("\\D+", "");
                        if (!TextUtils.isEmpty(strPart)) intPart = Integer.parseInt(strPart);
                    }
                } catch (IndexOutOfBoundsException ignored) {
                }
                // A part that cannot be read stays 0, so each match adds exactly three entries.
                versionParts.add(intPart);
            }
        }

        return versionParts;
    }

    private int compareVersionNumber(int value1, int value2) {
        return Integer.compare(value1, value2);
    }
}
