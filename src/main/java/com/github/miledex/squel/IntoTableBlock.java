/*
 * Holds the sanitized target table of an INSERT and renders it after "INTO ".
 */
package com.github.miledex.squel;

class IntoTableBlock extends Block {

    private String mTable;

    IntoTableBlock(final QueryBuilderOptions options) {
        super(options);
    }

    void setInto(final String table) {
        // The table name is sanitized when stored, and a later call replaces it.
        mTable = Validator.sanitizeTable(table, mOptions);
    }

    @Override
    String buildStr(final QueryBuilder qb) {
        // "INTO table_name"
        return "INTO " + mTable;
    }
}
