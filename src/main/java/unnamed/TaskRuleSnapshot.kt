/*
 * Gson model for a list of mobile task rules tagged with a format version defaulting to 1.
 */
package unnamed

import com.fendavio.infrastructure.webApi.model.MobileTaskRuleDto
import com.google.gson.annotations.SerializedName

internal data class TaskRuleSnapshot(
    @SerializedName("version")
    val version: Int = 1,
    @SerializedName("rules")
    val rules: List<MobileTaskRuleDto>
)
