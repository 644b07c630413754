package com.fendavio.infrastructure.protocol;

/**
 * The answer type of a task. The server sends the constant names; the local store keeps the
 * ordinal, so constants are only ever appended.
 */
public enum DataType {
    string, numeric, currency, bool, photo, dictionary
}
