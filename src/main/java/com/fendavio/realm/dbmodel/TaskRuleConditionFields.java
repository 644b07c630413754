/*
 * Holds unprefixed field names for a task rule condition record, with no nested classes or dotted
 * paths; ReportFields.TASK_RULES reaches only as far as "taskRules.conditionGroups", and no
 * constant here carries that prefix.
 */
package com.fendavio.realm.dbmodel;

public final class TaskRuleConditionFields {

    /**
     * Each constant equals its camel-case field name exactly; for example, NUMBER_VALUE_TO is
     * "numberValueTo".
     */
    public static final String STRING_VALUE = "stringValue";
    public static final String OPERATOR = "operator";
    public static final String NUMBER_VALUE = "numberValue";
    public static final String NUMBER_VALUE_TO = "numberValueTo";
    public static final String BOOLEAN_VALUE = "booleanValue";
    public static final String HAS_BOOLEAN_VALUE = "hasBooleanValue";
    public static final String SKU_SCOPE_KIND = "skuScopeKind";
    public static final String SKU_SCOPE_ID = "skuScopeId";
    public static final String SOURCE_KIND = "sourceKind";
    public static final String SOURCE_ELEMENT_ID = "sourceElementId";
    public static final String SOURCE_PROPERTY = "sourceProperty";
    public static final String SKU_METRIC = "skuMetric";
    public static final String DICTIONARY_ENTRY_ID = "dictionaryEntryId";
}
