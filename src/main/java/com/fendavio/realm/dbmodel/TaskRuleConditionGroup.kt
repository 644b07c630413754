/*
 * Holds the top level of a rule's condition tree: its combine mode as an ordinal, its direct
 * conditions and its subgroups. Each child is converted by its own mapToModel.
 */
package com.fendavio.realm.dbmodel

import com.fendavio.infrastructure.webApi.model.MobileTaskRuleConditionGroupDto

import io.realm.RealmList
import io.realm.RealmObject

open class TaskRuleConditionGroup(
    var combineMode: Int = 0,
    var conditions: RealmList<TaskRuleCondition> = RealmList<TaskRuleCondition>(),
    var subgroups: RealmList<TaskRuleSubgroup> = RealmList<TaskRuleSubgroup>(),
) : RealmObject() {

    companion object {
        /**
         * A null conditions or subgroups list in the DTO becomes an empty RealmList, so readers
         * never meet null. Elements keep their DTO order.
         */
        fun mapToModel(dto: MobileTaskRuleConditionGroupDto): TaskRuleConditionGroup =
            TaskRuleConditionGroup(
                combineMode = dto.combineMode.ordinal,
                conditions = dto.conditions?.mapTo(RealmList<TaskRuleCondition>()) { TaskRuleCondition.mapToModel(it) }
                    ?: RealmList<TaskRuleCondition>(),
                subgroups = dto.subgroups?.mapTo(RealmList<TaskRuleSubgroup>()) { TaskRuleSubgroup.mapToModel(it) }
                    ?: RealmList<TaskRuleSubgroup>()
            )
    }
}
