/*
 * Stores a task rule as a Realm object, with its enum settings kept as ordinal integers.
 * mapToModel builds one from a MobileTaskRuleDto and converts each condition group through
 * TaskRuleConditionGroup.mapToModel.
 */
package com.fendavio.realm.dbmodel

import com.fendavio.infrastructure.webApi.model.MobileTaskRuleDto
import io.realm.RealmList
import io.realm.RealmObject

open class TaskRule(
    serverId: Long = 0,
    targetKind: Int = 0,
    targetElementId: Long = 0,
    groupsCombineMode: Int = 0,
    conditionGroups: RealmList<TaskRuleConditionGroup> = RealmList()
) : RealmObject() {

    var serverId: Long = serverId
    var targetKind: Int = targetKind
    var targetElementId: Long = targetElementId
    var groupsCombineMode: Int = groupsCombineMode
    var conditionGroups: RealmList<TaskRuleConditionGroup> = conditionGroups

    companion object {
        fun mapToModel(dto: MobileTaskRuleDto): TaskRule {
            // Ordinals follow the declaration order of the DTO enums, so the first constant is
            // stored as 0. Reordering those enums changes what stored values mean.
            return TaskRule(
                serverId = dto.id,
                targetKind = dto.targetKind.ordinal,
                targetElementId = dto.targetElementId,
                groupsCombineMode = dto.groupsCombineMode.ordinal,
                conditionGroups = RealmList<TaskRuleConditionGroup>().apply {
                    // A null conditionGroups list gives an empty RealmList.
                    dto.conditionGroups?.forEach { conditionGroupDto ->
                        add(TaskRuleConditionGroup.mapToModel(conditionGroupDto))
                    }
                }
            )
        }
    }
}
