/*
 * Holds the field names id and name as string constants.
 */
package com.fendavio.realm.dbmodel;

@SuppressWarnings({"PublicInnerClass"})
public final class ChainFields {

    public static final String ID = "id";
    public static final String NAME = "name";
}
