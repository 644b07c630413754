/*
 * Holds the middle level of the condition tree. Its combine mode is an ordinal, and it has its own
 * conditions plus nested subgroups, which can hold conditions only.
 */
package com.fendavio.realm.dbmodel

import com.fendavio.infrastructure.webApi.model.MobileTaskRuleSubgroupDto

import io.realm.RealmList
import io.realm.RealmObject

open class TaskRuleSubgroup(
    var combineMode: Int = 0,
    var conditions: RealmList<TaskRuleCondition> = RealmList<TaskRuleCondition>(),
    var nestedSubgroups: RealmList<TaskRuleNestedSubgroup> = RealmList<TaskRuleNestedSubgroup>(),
) : RealmObject() {

    companion object {
        /**
         * Null conditions or nestedSubgroups lists in the DTO become empty RealmLists. Each DTO
         * element is mapped in order through the child type's mapToModel.
         */
        fun mapToModel(dto: MobileTaskRuleSubgroupDto): TaskRuleSubgroup =
            TaskRuleSubgroup(
                combineMode = dto.combineMode.ordinal,
                conditions = dto.conditions?.mapTo(RealmList<TaskRuleCondition>()) { TaskRuleCondition.mapToModel(it) }
                    ?: RealmList<TaskRuleCondition>(),
                nestedSubgroups = dto.nestedSubgroups?.mapTo(RealmList<TaskRuleNestedSubgroup>()) { TaskRuleNestedSubgroup.mapToModel(it) }
                    ?: RealmList<TaskRuleNestedSubgroup>()
            )
    }
}
