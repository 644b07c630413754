/*
 * Keeps one SmartMerch scene task as a Realm object; mapToModel copies each field of a
 * SmartMerchTaskDTO one to one, with no defaults or conversions applied.
 */
package com.fendavio.realm.dbmodel

import com.fendavio.infrastructure.protocol.SmartMerchTaskDTO
import io.realm.RealmObject

open class SmartMerchTask(
    var sceneId: String = "",
    var sceneName: String = "",
    var taskName: String = "",
    var taskDescription: String = "",
    var taskId: Long = 0,
    var completed: Boolean = false,
    var rerunTimes: Int = 0
) : RealmObject() {
    companion object {
        /**
         * Returns a new unmanaged object, which still has to be written to Realm to persist.
         */
        fun mapToModel(task: SmartMerchTaskDTO): SmartMerchTask = SmartMerchTask(
            sceneId = task.sceneId,
            sceneName = task.sceneName,
            taskName = task.taskName,
            completed = task.completed,
            rerunTimes = task.rerunTimes,
            taskDescription = task.taskDescription,
            taskId = task.taskId
        )
    }
}
