/*
 * Converts stored task rules into a JSON string of transfer objects. toJson walks rule, condition
 * group, subgroup and nested subgroup levels, converting each condition with toConditionDto and
 * each stored int to an enum constant by ordinal, then wraps the rule list in a TaskRuleSnapshot
 * and writes it with a shared Gson instance. Required enums fall back to the first constant when
 * the ordinal is out of range, the SKU enums become null instead, and zero ids become null.
 */
package unnamed;

import com.fendavio.infrastructure.webApi.model.MobileTaskRuleCombineMode;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleConditionDto;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleConditionGroupDto;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleDto;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleNestedSubgroupDto;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleOperator;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleSkuMetric;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleSkuScopeKind;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleSourceProperty;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleSubgroupDto;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleTargetKind;
import com.fendavio.realm.dbmodel.TaskRule;
import com.fendavio.realm.dbmodel.TaskRuleCondition;
import com.fendavio.realm.dbmodel.TaskRuleConditionGroup;
import com.fendavio.realm.dbmodel.TaskRuleNestedSubgroup;
import com.fendavio.realm.dbmodel.TaskRuleSubgroup;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import io.realm.RealmList;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class MobileTaskRuleJsonMapper {

    public static final Gson MAPPER;

    // Сериализатор с настройками по умолчанию.
    static {
        MAPPER = new Gson();
    }

    /**
     * Сериализует дерево правил в JSON строки DTO. {@code null} или пустой список →
     * {@code null}.
     */
    public static String toJson(RealmList rules) {
        if (rules == null || rules.isEmpty()) {
            return null;
        }

        // Each list is presized with the source collection's size, or 10 when the source is not a
        // Collection.
        final List<MobileTaskRuleDto> ruleDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rules, 10));
        // The lists are raw, so each element is cast to its model type as it is read.
        for (TaskRule rule : (Iterable<TaskRule>) rules) {
            final List<MobileTaskRuleConditionGroupDto> groupDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rule.getConditionGroups(), 10));
            for (TaskRuleConditionGroup group : (Iterable<TaskRuleConditionGroup>) rule.getConditionGroups()) {
                final List<MobileTaskRuleConditionDto> conditionDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group.getConditions(), 10));
                for (TaskRuleCondition condition : (Iterable<TaskRuleCondition>) group.getConditions()) {
                    conditionDtos.add(toConditionDto(condition));
                }

                // Subgroups hold their own conditions plus one further level of nested subgroups,
                // which is the deepest level read.
                final List<MobileTaskRuleSubgroupDto> subgroupDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group.getSubgroups(), 10));
                for (TaskRuleSubgroup subgroup : (Iterable<TaskRuleSubgroup>) group.getSubgroups()) {
                    final List<MobileTaskRuleConditionDto> subConditionDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subgroup.getConditions(), 10));
                    for (TaskRuleCondition condition : (Iterable<TaskRuleCondition>) subgroup.getConditions()) {
                        subConditionDtos.add(toConditionDto(condition));
                    }

                    final List<MobileTaskRuleNestedSubgroupDto> nestedDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subgroup.getNestedSubgroups(), 10));
                    for (TaskRuleNestedSubgroup nested : (Iterable<TaskRuleNestedSubgroup>) subgroup.getNestedSubgroups()) {
                        final List<MobileTaskRuleConditionDto> nestedConditionDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nested.getConditions(), 10));
                        for (TaskRuleCondition condition : (Iterable<TaskRuleCondition>) nested.getConditions()) {
                            nestedConditionDtos.add(toConditionDto(condition));
                        }

                        // An out-of-range stored combine mode becomes the first constant rather
                        // than failing with an index error.
                        nestedDtos.add(new MobileTaskRuleNestedSubgroupDto(
                                MobileTaskRuleCombineMode.values()[clampEnumOrdinal(nested.getCombineMode(), MobileTaskRuleCombineMode.values().length)],
                                nestedConditionDtos
                        ));
                    }

                    subgroupDtos.add(new MobileTaskRuleSubgroupDto(
                            MobileTaskRuleCombineMode.values()[clampEnumOrdinal(subgroup.getCombineMode(), MobileTaskRuleCombineMode.values().length)],
                            subConditionDtos,
                            nestedDtos
                    ));
                }

                // The group DTO keeps the combine mode, direct conditions and subgroups, in source
                // order.
                groupDtos.add(new MobileTaskRuleConditionGroupDto(
                        MobileTaskRuleCombineMode.values()[clampEnumOrdinal(group.getCombineMode(), MobileTaskRuleCombineMode.values().length)],
                        conditionDtos,
                        subgroupDtos
                ));
            }

            // Rule DTO: server id, target kind, target element id, the mode combining its groups,
            // and the groups.
            ruleDtos.add(new MobileTaskRuleDto(
                    rule.getServerId(),
                    MobileTaskRuleTargetKind.values()[clampEnumOrdinal(rule.getTargetKind(), MobileTaskRuleTargetKind.values().length)],
                    rule.getTargetElementId(),
                    MobileTaskRuleCombineMode.values()[clampEnumOrdinal(rule.getGroupsCombineMode(), MobileTaskRuleCombineMode.values().length)],
                    groupDtos
            ));
        }

        // The rule list is serialized inside a TaskRuleSnapshot rather than as a bare array.
        final TaskRuleSnapshot wrapper = new TaskRuleSnapshot(1, ruleDtos);
        final StringWriter stringWriter = new StringWriter();
        try {
            // Gson writes through a JsonWriter over an in-memory StringWriter, using the declared
            // TaskRuleSnapshot type.
            MAPPER.toJson(wrapper, TaskRuleSnapshot.class, MAPPER.newJsonWriter(stringWriter));
        } catch (IOException e) {
            // toJson declares no checked exceptions, so an IOException is rethrown wrapped in
            // JsonIOException.
            throw new JsonIOException(e);
        }
        return stringWriter.toString();
    }

    public static MobileTaskRuleConditionDto toConditionDto(TaskRuleCondition condition) {
        // Zero is treated as no id: it maps to null, which default Gson leaves out of the JSON.
        final Long sourceElementId = condition.getSourceElementId() == 0L ? null : condition.getSourceElementId();
        final Long dictionaryEntryId = condition.getDictionaryEntryId() == 0L ? null : condition.getDictionaryEntryId();
        // A separate flag tells whether the boolean is set, since the primitive cannot be absent;
        // without the flag the value is null.
        final Boolean booleanValue = condition.getHasBooleanValue() ? Boolean.valueOf(condition.getBooleanValue()) : null;
        final Long skuScopeId = condition.getSkuScopeId() == 0L ? null : condition.getSkuScopeId();
        // Out-of-range SKU ordinals give null instead of a constant, so these fields can be
        // missing.
        final MobileTaskRuleSkuMetric skuMetric = clampEnumOrdinalChecked(condition.getSkuMetric(), MobileTaskRuleSkuMetric.values());
        final MobileTaskRuleSkuScopeKind skuScopeKind = clampEnumOrdinalChecked(condition.getSkuScopeKind(), MobileTaskRuleSkuScopeKind.values());

        // Number, upper number and string values are passed as stored; the other fields are mapped
        // as computed above.
        return new MobileTaskRuleConditionDto(
                MobileTaskRuleTargetKind.values()[clampEnumOrdinal(condition.getSourceKind(), MobileTaskRuleTargetKind.values().length)],
                sourceElementId,
                MobileTaskRuleOperator.values()[clampEnumOrdinal(condition.getOperator(), MobileTaskRuleOperator.values().length)],
                condition.getNumberValue(),
                condition.getNumberValueTo(),
                condition.getStringValue(),
                dictionaryEntryId,
                booleanValue,
                skuMetric,
                skuScopeKind,
                skuScopeId,
                MobileTaskRuleSourceProperty.values()[clampEnumOrdinal(condition.getSourceProperty(), MobileTaskRuleSourceProperty.values().length)]
        );
    }

    /**
     * Защита: значение может выходить за границы перечисления.
     * В этом случае берём первую константу.
     */
    private static int clampEnumOrdinal(int ordinal, int enumSize) {
        // E.g. ordinal 5 or -1 with 3 constants gives 0; 2 stays 2.
        return (ordinal >= 0 && ordinal < enumSize) ? ordinal : 0;
    }

    private static <T> T clampEnumOrdinalChecked(int ordinal, T[] enumValues) {
        // Same range check as clampEnumOrdinal, but it returns the constant itself, and null when
        // out of range.
        return (ordinal >= 0 && ordinal < enumValues.length) ? enumValues[ordinal] : null;
    }
}
