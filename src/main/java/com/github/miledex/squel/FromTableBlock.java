/*
 * FROM clause: it hands table or subquery storage and rendering to the shared table base, then
 * puts "FROM " before that base text.
 */
package com.github.miledex.squel;

class FromTableBlock extends TableBlockBase {

    FromTableBlock(final QueryBuilderOptions options) {
        super(options);
    }

    void setFrom(final String table, final String alias) {
        super.setTable(table, alias);
    }

    void setFrom(final QueryBuilder builder, final String alias) {
        super.setTable(builder, alias);
    }

    @Override
    String buildStr(final QueryBuilder qb) {
        return "FROM " + super.buildStr(qb);
    }
}
