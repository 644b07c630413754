/*
 * Builds an INSERT statement from four blocks kept in a fixed order: the keyword, the INTO table,
 * field/value pairs and fields-from-query. into, set and fromQuery each reach their block by list
 * index and return this so that calls can chain.
 */
package com.github.miledex.squel;

import java.util.Arrays;

class Insert extends QueryBuilder {

    Insert(final QueryBuilderOptions options) {
        super(
                options,
                Arrays.asList(new Block[]{
                        new StringBlock(options, "INSERT"),
                        new IntoTableBlock(options),
                        new InsertFieldValueBlock(options),
                        new InsertFieldsFromQueryBlock(options)
                })
        );
    }

    @Override
    public QueryBuilder into(final String table) {
        ((IntoTableBlock) mBlocks.get(1)).setInto(table);
        return this;
    }

    @Override
    public <T> QueryBuilder set(final String field, final T value) {
        ((InsertFieldValueBlock) mBlocks.get(2)).setFieldValue(field, value);
        return this;
    }

    @Override
    public QueryBuilder fromQuery(final Iterable<String> fields, final QueryBuilder query) {
        ((InsertFieldsFromQueryBlock) mBlocks.get(3)).setFromQuery(fields, query);
        return this;
    }
}
