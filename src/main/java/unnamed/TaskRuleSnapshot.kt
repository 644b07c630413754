package unnamed

import com.fendavio.infrastructure.webApi.model.MobileTaskRuleDto

/**
 * If version is not given it defaults to 1. Rules has no default and must be supplied.
 */
internal data class TaskRuleSnapshot(
    @xe4("version")
    val version: Int = 1,
    @xe4("rules")
    val rules: List<MobileTaskRuleDto>
)
