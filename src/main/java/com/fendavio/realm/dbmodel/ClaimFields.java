/*
 * String constants matching Claim's two field names, expectedFixDate and notes.
 */
package com.fendavio.realm.dbmodel;

@SuppressWarnings({"PublicInnerClass"})
public final class ClaimFields {
    public static final String EXPECTED_FIX_DATE = "expectedFixDate";
    public static final String NOTES = "notes";
}
