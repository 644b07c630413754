/*
 * Base for one clause of a generated SQL statement; each block renders its own text, given the
 * owning builder, through buildStr.
 */
package com.github.miledex.squel;

abstract class Block {
    final QueryBuilderOptions mOptions;

    Block(final QueryBuilderOptions options) {
        // A null options argument falls back to a default instance, so subclasses can read
        // mOptions without a null check.
        mOptions = (options == null) ? new QueryBuilderOptions() : options;
    }

    abstract String buildStr(QueryBuilder qb);
}
