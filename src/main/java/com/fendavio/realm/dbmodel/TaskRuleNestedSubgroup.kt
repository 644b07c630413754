/*
 * Holds the deepest level of the condition tree: a combine mode ordinal and conditions only, so
 * nesting stops here.
 */
package com.fendavio.realm.dbmodel

import com.fendavio.infrastructure.webApi.model.MobileTaskRuleNestedSubgroupDto

import io.realm.RealmList
import io.realm.RealmObject

open class TaskRuleNestedSubgroup(
    var combineMode: Int = 0,
    var conditions: RealmList<TaskRuleCondition> = RealmList<TaskRuleCondition>(),
) : RealmObject() {

    companion object {
        /**
         * A null conditions list in the DTO becomes an empty RealmList. Items keep their order.
         */
        fun mapToModel(dto: MobileTaskRuleNestedSubgroupDto): TaskRuleNestedSubgroup =
            TaskRuleNestedSubgroup(
                combineMode = dto.combineMode.ordinal,
                conditions = dto.conditions?.mapTo(RealmList<TaskRuleCondition>()) { TaskRuleCondition.mapToModel(it) }
                    ?: RealmList<TaskRuleCondition>()
            )
    }
}
