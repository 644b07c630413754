/*
 * Turns null or empty strings into Optional.empty() and other strings into Optional.of.
 */
package com.fendavio.utils;

import android.text.TextUtils;

import java.util.Optional;

public class OptionalSupport {
    public static Optional<String> ofEmpty(String s) {
        return (TextUtils.isEmpty(s)) ? Optional.empty() : Optional.of(s);
    }
}
