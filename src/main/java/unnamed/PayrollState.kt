package unnamed

import com.fendavio.infrastructure.protocol.PayrollEntry

/**
 * What the payroll screen shows: the stored payouts, whether a refresh from the server runs, and
 * whether the last refresh failed.
 */
data class PayrollState(
    val payrolls: List<PayrollEntry> = emptyList(),
    val loading: Boolean = false,
    val failed: Boolean = false
)
