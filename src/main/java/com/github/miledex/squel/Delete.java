/*
 * Builds a DELETE statement from six clause blocks kept in a fixed list: keyword, FROM table,
 * joins, WHERE, ORDER BY and LIMIT. Each fluent override finds its block by list index, casts it
 * to the expected type, records the arguments and returns this so that calls can chain. The index
 * each method uses must match the block's position in this list.
 */
package com.github.miledex.squel;

import java.util.Arrays;

final class Delete extends QueryBuilder {

    Delete(final QueryBuilderOptions options) {
        // The raw options go to each block, so a null value gives every block its own default
        // options instance.
        super(
                options,
                Arrays.asList(new Block[]{
                        new StringBlock(options, "DELETE"),
                        new FromTableBlock(options),
                        new JoinBlock(options),
                        new WhereBlock(options),
                        new OrderByBlock(options),
                        new LimitBlock(options)
                })
        );
    }

    @Override
    public QueryBuilder from(final String table, final String alias) {
        ((FromTableBlock) mBlocks.get(1)).setFrom(table, alias);
        return this;
    }

    @Override
    public <P> QueryBuilder where(final String condition, final P param) {
        ((WhereBlock) mBlocks.get(3)).setWhere(condition, param);
        return this;
    }

    @Override
    public <P> QueryBuilder where(final Expression expr, final P param) {
        ((WhereBlock) mBlocks.get(3)).setWhere(expr, param);
        return this;
    }

    @Override
    public QueryBuilder join(
            final String table,
            final String alias,
            final String condition,
            final JoinType type) {
        ((JoinBlock) mBlocks.get(2)).setJoin(table, alias, condition, type);
        return this;
    }

    @Override
    public QueryBuilder join(
            final QueryBuilder builder,
            final String alias,
            final String condition,
            final JoinType type) {
        ((JoinBlock) mBlocks.get(2)).setJoin(builder, alias, condition, type);
        return this;
    }

    @Override
    public QueryBuilder join(
            final String table,
            final String alias,
            final Expression expr,
            final JoinType type) {
        ((JoinBlock) mBlocks.get(2)).setJoin(table, alias, expr, type);
        return this;
    }

    @Override
    public QueryBuilder join(
            final QueryBuilder builder,
            final String alias,
            final Expression expr,
            final JoinType type) {
        ((JoinBlock) mBlocks.get(2)).setJoin(builder, alias, expr, type);
        return this;
    }

    @Override
    public QueryBuilder order(final String field, final SortOrder order) {
        ((OrderByBlock) mBlocks.get(4)).setOrder(field, order);
        return this;
    }

    @Override
    public QueryBuilder limit(final int limit) {
        ((LimitBlock) mBlocks.get(5)).setLimit(limit);
        return this;
    }
}
