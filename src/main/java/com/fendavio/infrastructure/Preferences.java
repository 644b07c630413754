/*
 * Thin wrapper over one SharedPreferences instance. Typed getters read a key with a fallback, and
 * each setter or clear edits a single key and commits it with apply.
 */
package com.fendavio.infrastructure;

import android.content.SharedPreferences;

public class Preferences {
    private SharedPreferences mShared;

    public Preferences(SharedPreferences shared) {
        mShared = shared;
    }

    private SharedPreferences getShared() {
        return mShared;
    }

    /**
     * Removes only the given key, after which the getters return their defaults. apply updates
     * memory at once and writes to disk in the background.
     */
    public void clear(String key) {
        SharedPreferences.Editor editor = getShared().edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Falls back to defValue for a missing key; a key stored with another type throws
     * ClassCastException.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return getShared().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return getShared().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return getShared().getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return getShared().getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getShared().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = getShared().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = getShared().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = getShared().edit();
        editor.putString(key, value);
        editor.apply();
    }
}
