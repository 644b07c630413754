/*
 * Renders the column-list-plus-subquery form of an INSERT: a list of sanitized fields followed by
 * a nested builder's text in parentheses.
 */
package com.github.miledex.squel;

import java.util.ArrayList;
import java.util.List;

class InsertFieldsFromQueryBlock extends Block {

    private List<String> mFields;
    private QueryBuilder mQuery;

    InsertFieldsFromQueryBlock(final QueryBuilderOptions options) {
        super(options);
    }

    void setFromQuery(final Iterable<String> fields, final QueryBuilder query) {
        // Each call replaces the earlier field list and query instead of adding to them.
        mFields = new ArrayList<>();
        for (final var field : fields) {
            mFields.add(Validator.sanitizeField(field, mOptions));
        }
        mQuery = query;
    }

    @Override
    String buildStr(final QueryBuilder qb) {
        // Output needs both a non-empty field list and a query; an empty iterable or a null query
        // renders nothing.
        if (null == mFields || mFields.isEmpty() || null == mQuery) {
            return "";
        }

        // Fields a and b with query Q render as "(a, b) (Q)", where Q is the nested builder's
        // toString.
        return "(" + Util.join(", ", mFields) + ")"
                + " ("
                + mQuery.toString()
                + ")"
                ;
    }
}
