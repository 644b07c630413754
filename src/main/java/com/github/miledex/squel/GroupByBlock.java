/*
 * Collects GROUP BY fields in call order and renders them as one comma-separated list, or as
 * nothing when no field was added.
 */
package com.github.miledex.squel;

import java.util.ArrayList;
import java.util.List;

class GroupByBlock extends Block {

    private List<String> mGroups;

    GroupByBlock(final QueryBuilderOptions options) {
        super(options);
    }

    void setGroup(final String field) {
        // The list is created on the first call; buildStr treats a list that was never created the
        // same as an empty one.
        if (null == mGroups) {
            mGroups = new ArrayList<>();
        }

        // Each field is sanitized with the block's options when stored, so rendering joins the
        // stored strings as they are.
        final var group = Validator.sanitizeField(field, mOptions);
        mGroups.add(group);
    }

    @Override
    String buildStr(QueryBuilder qb) {
        if (null == mGroups || mGroups.isEmpty()) {
            return "";
        }
        return "GROUP BY " + Util.join(", ", mGroups);
    }
}
