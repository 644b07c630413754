/*
 * Field-name constants, with the linked chain's paths nested under CHAIN.
 */
package com.fendavio.realm.dbmodel;

public final class PosFields {

    public static final String ADDRESS = "address";
    public static final class CHAIN {
        /**
         * $ names the link itself, and the dotted names reach its fields.
         */
        public static final String $ = "chain";
        public static final String ID = "chain.id";
        public static final String NAME = "chain.name";
    }
}
