/*
 * Describes one task within a scene; as a plain class, two instances are equal only if identical.
 */
package com.fendavio.infrastructure.protocol

class SmartMerchTaskDTO(
val sceneId: String,
val sceneName: String,
val taskName: String,
val taskDescription: String,
val taskId: Long,
val completed: Boolean,
val rerunTimes:Int
) {

}
