/*
 * Renders the column list and the VALUES list of an INSERT from the field/value nodes gathered by
 * the set-field base. Names and values are read from the same node list in the same order, so the
 * i-th name always lines up with the i-th value.
 */
package com.github.miledex.squel;

import java.util.ArrayList;
import java.util.List;

class InsertFieldValueBlock extends SetFieldBlockBase {

    InsertFieldValueBlock(final QueryBuilderOptions options) {
        super(options);
    }

    @Override
    String buildStr(final QueryBuilder qb) {
        // With no fields set, the block renders an empty string.
        if (null == mFields || mFields.isEmpty()) {
            return "";
        }

        // For nodes a and b this gives "(a, b) VALUES (va, vb)", where each v is that node's value
        // as formatted under the block's options.
        return "(" + Util.join(", ", buildFieldNames(mFields)) + ")"
                + " VALUES "
                + "(" + Util.join(", ", buildFieldValues(mFields)) + ")"
                ;
    }

    private List<String> buildFieldNames(final List<SetFieldBlockBase.SetNode> fieldValues) {
        var fields = new ArrayList<String>();
        for (final var node : fieldValues) {
            // Field names are used as stored, with no further sanitizing here.
            fields.add(node.field);
        }
        return fields;
    }

    private List<String> buildFieldValues(final List<SetFieldBlockBase.SetNode> fieldValues) {
        var values = new ArrayList<String>();
        for (final var node : fieldValues) {
            final var value = node.value;
            // Validator.formatValue turns each raw value into SQL text under this block's options.
            values.add(Validator.formatValue(value, mOptions));
        }
        return values;
    }
}
